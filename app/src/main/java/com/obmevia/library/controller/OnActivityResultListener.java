package com.obmevia.library.controller;

import android.content.Intent;

/**
 * Receives the results SuperActivity gets, for listeners added with addOnActivityResultListener.
 */
public interface OnActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
