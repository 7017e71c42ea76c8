/*
 * Builds the app's text styles as composable factory functions, each returning a new TextStyle
 * with a color, size and font family set. Each function reads the current Context from
 * LocalContext, so it can only be called during composition. It then loads one of the three font
 * resource ids below through ResourcesCompat.getFont and wraps the typeface in a FontFamily.
 * Nothing is remembered, so each call loads the font again. Sizes written as dp go through dpToSp,
 * while the later styles give sp directly.
 */
package lordatro.compose_theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.quatenex.appmall.R
import lordatro.discounts.dpToSp

/**
 * These hold resource ids, not typefaces; a typeface is only loaded when a style function passes
 * the id to getFont.
 */
val almoniRegular = R.font.almoni_dl_aaa_regular
val almoniBold = R.font.almoni_dl_aaa_bold
val almoniExtraBold = R.font.almoni_dl_aaa_black

/**
 * The only style here that sets letter spacing.
 */
@Composable
fun discountDatesTextStyle(): TextStyle {
    // The value is negative, so glyphs sit closer together than the font's default spacing; like
    // the font size, it starts as a dp value and goes through dpToSp.
    val buttonTextExtraSpacing = (-0.3).dp.dpToSp()
    val context = LocalContext.current
    return TextStyle(
        color = titleGrey70,
        fontSize = 14.dp.dpToSp(),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!),
        letterSpacing = buttonTextExtraSpacing,
    )
}

@Composable
fun discountItemTitleStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = titleBlack,
        fontSize = 20.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniBold)!!),
    )
}

/**
 * No fontWeight is set, so the weight comes only from the regular font file.
 */
@Composable
fun noFreeRidesStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = discountSubtitleGrey,
        fontSize = 16.dp.dpToSp(),
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

/**
 * This style and the next two share one color and font and differ only in size: 24, 16 and 14 dp.
 */
@Composable
fun discountRateStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = discountRateColor,
        fontSize = 24.dp.dpToSp(),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

@Composable
fun discountRateTitleStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = discountRateColor,
        fontSize = 16.dp.dpToSp(),
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}
@Composable
fun discountRateSign(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = discountRateColor,
        fontSize = 14.dp.dpToSp(),
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

@Composable
fun discountRemainingStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        fontSize = 16.dp.dpToSp(),
        color = discountRemainingGreen,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

@Composable
fun discountRemainingValueStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        fontSize = 24.dp.dpToSp(),
        color = discountRemainingValueColor,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

/**
 * Bold is set both through the bold font file and through FontWeight.Bold, as in
 * discountItemTitleStyle.
 */
@Composable
fun discountTitleGryBold(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = titleGrey50,
        fontSize = 18.dp.dpToSp(),
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniBold)!!)
    )
}

/**
 * Uses the same values as discountRateTitleStyle under a separate name.
 */
@Composable
fun emptyDiscountMessageStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = discountRateColor,
        fontSize = 16.dp.dpToSp(),
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

/**
 * ContentOrRtl takes the direction from the first strong character of the text and falls back to
 * right-to-left when there is none. TextAlign.Start then follows that direction, so text with no
 * strong character lines up on the right.
 */
@Composable
fun aboutBodyTextStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!),
        textAlign = TextAlign.Start,
        textDirection = TextDirection.ContentOrRtl,
    )
}

/**
 * Matches aboutBodyTextStyle except for the bold font resource.
 */
@Composable
fun aboutBodyTextBoldStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniBold)!!),
        textAlign = TextAlign.Start,
        textDirection = TextDirection.ContentOrRtl
    )
}

/**
 * Centered text keeps the same position whichever direction ContentOrRtl resolves to.
 */
@Composable
fun aboutConfigurableTextStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniBold)!!),
        textAlign = TextAlign.Center,
        textDirection = TextDirection.ContentOrRtl
    )
}

@Composable
fun aboutFooterStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = darkGreenText,
        fontSize = 24.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniBold)!!),
        textAlign = TextAlign.Center,
        textDirection = TextDirection.ContentOrRtl
    )
}

/**
 * At 36 sp this is the largest size in this file, and it uses the black-weight font resource.
 */
@Composable
fun tripRatingTitleStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = darkGreenText,
        fontSize = 36.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniExtraBold)!!),
        textAlign = TextAlign.Center,
        textDirection = TextDirection.ContentOrRtl
    )
}

@Composable
fun cancelRideDescripStyle(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!),
        textAlign = TextAlign.Center,
        textDirection = TextDirection.ContentOrRtl
    )
}

/**
 * No textDirection is set, so direction comes from TextStyle's default.
 */
@Composable
fun orderRideBtnText(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = Color.White,
        fontSize = 22.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

/**
 * This style and contactUsCardText share color and font and differ only in size, 28 and 24 sp.
 */
@Composable
fun homePageCardText(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = greenText,
        fontSize = 28.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniExtraBold)!!)
    )
}

@Composable
fun homePageCardDescription(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = greyText,
        fontSize = 18.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!)
    )
}

@Composable
fun contactUsCardText(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = greenText,
        fontSize = 24.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniExtraBold)!!)
    )
}

/**
 * A fixed 20 sp line height on 18 sp text sets the gap between wrapped lines, which would
 * otherwise come from the font's own metrics.
 */
@Composable
fun complaintOptionDescripText(): TextStyle {
    val context = LocalContext.current
    return TextStyle(
        color = discountSubtitleGrey,
        fontSize = 18.sp,
        fontFamily = FontFamily(ResourcesCompat.getFont(context, almoniRegular)!!),
        lineHeight = 20.sp
    )
}
