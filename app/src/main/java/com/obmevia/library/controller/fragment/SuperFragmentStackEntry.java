/*
 * Immutable holder that wraps a single SuperFragment for use as a stack entry.
 */
package com.obmevia.library.controller.fragment;

public class SuperFragmentStackEntry {
  private final SuperFragment fragment;
  
  public SuperFragmentStackEntry(SuperFragment fragment) {
    super();
    this.fragment = fragment;
  }
  
  public SuperFragment getFragment() {
    return fragment;
  }
  
}
