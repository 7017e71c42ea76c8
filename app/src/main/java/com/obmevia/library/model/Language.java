package com.obmevia.library.model;

import java.util.Locale;

/**
 * The languages the app can run in. Stored by name (toString) and matched from a locale's
 * language code; anything unknown falls back to Hebrew.
 */
public enum Language {
	HEBREW("he"),
	ENGLISH("en"),
	ARABIC("ar"),
	RUSSIAN("ru");

	private final String code;

	Language(String code) {
		this.code = code;
	}

	public static Language fromCode(String code) {
		for (Language language : values()) {
			// Java reports Hebrew with the old code "iw" on some platforms.
			if (language.code.equalsIgnoreCase(code) || (language == HEBREW && "iw".equalsIgnoreCase(code))) {
				return language;
			}
		}
		return HEBREW;
	}

	public static Language fromName(String name) {
		for (Language language : values()) {
			if (language.name().equalsIgnoreCase(name)) {
				return language;
			}
		}
		return HEBREW;
	}

	public Locale getLocale() {
		return new Locale(code);
	}
}
