/*
 * Shared colour constants as top-level values, plus AboutTheme, a Material light palette built
 * from AboutPageBackground.
 */
package lordatro.compose_theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

val loadingGreen = Color(0xFF18991B)
val topBarDarkGreen = Color(0xFF07880A)
val tikTakBtn = Color(0xFF07880A)
val tikTakBtnDisabled = Color(0xFFD3D3D3)
val darkGreenText = Color(0xFF1E631B)
/**
 * The three-Int constructor takes 0 to 255 channels and sets full alpha, so this is opaque.
 */
val dividerGrey = Color(231, 231, 231)
/**
 * Alpha 179 of 255 is about 70% opacity over the same 51,51,51 grey as titleBlack.
 */
val titleGrey70 = Color(51, 51, 51, 179)
val titleBlack = Color(0xFF333333)
val discountSubtitleGrey = Color(84, 84, 84)
val discountRateColor = Color(0xFF545454)
val discountRemainingGreen = Color(0xFF1E631B)
val discountRemainingValueColor = Color(51, 51, 51)
/**
 * Alpha 128 of 255 is about 50% opacity over the same 51,51,51 grey.
 */
val titleGrey50 = Color(51, 51, 51, 128 )


/// About Screen:
val AboutPageBackground = Color(233, 242, 246)

val TripRatingTitle = Color(0xFF1B6618)
/**
 * The hex values are passed as Ints with alpha 0xFF, so this is the opaque grey 0x565656.
 */
val cursorGrey = Color(0x56, 0x56, 0x56, 0xFF)
val indicatorGrey = Color(0xFFDBDBDB)

/**
 * Only background is overridden; every other slot keeps the lightColors default.
 */
val AboutTheme: Colors = lightColors(background = AboutPageBackground)

val ltGreenCardBg = Color( 0xff4AA286)
val greenText = Color(0xff2F7561)
val greyText = Color(0xff545454)
