package com.obmevia.library.controller;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.obmevia.library.model.Config;

/**
 * Process-wide soft keyboard state. SuperActivity keeps the shown flag from its layout changes;
 * hide and show ask the input method directly.
 */
public final class KeyboardManager {

	private static volatile boolean keyboardShown = false;

	public static boolean isKeyboardShown() {
		return keyboardShown;
	}

	public static void setKeyboardShown(boolean shown) {
		keyboardShown = shown;
	}

	public static void hideKeyboard() {
		if (keyboardShown) {
			getInputMethodManager().toggleSoftInput(0, 0);
		}
	}

	public static void showKeyboard() {
		if (!keyboardShown) {
			getInputMethodManager().toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
	}

	private static InputMethodManager getInputMethodManager() {
		return (InputMethodManager) Config.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	private KeyboardManager() {
	}
}
