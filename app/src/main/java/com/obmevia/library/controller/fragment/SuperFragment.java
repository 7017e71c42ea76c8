/*
 * Base fragment that reads its list position from the arguments bundle, offers a readiness check,
 * and forwards progress and toast calls to the hosting SuperActivity. The bundle is created in the
 * constructor, written by setPosition and read back once in onCreate.
 */
package com.obmevia.library.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obmevia.library.controller.activity.SuperActivity;

public abstract class SuperFragment extends Fragment implements View.OnClickListener {
  public static final String ARGS_POSITION = "ARGS_POSITION";
  protected View fragmentRoot;
  private int position;
  private boolean fixLayoutDP = false;
  
  public SuperFragment() {
    super();
    // Guarantees that a bundle exists, so setPosition and onCreate can call getArguments() without
    // a null check.
    if (getArguments() == null) {
      setArguments(new Bundle());
    }
  }
  
  public int getPosition() {
    return position;
  }
  
  public SuperActivity getSuperActivity() {
    return (SuperActivity) getActivity();
  }
  
  /**
   * The && order matters: isVisible is false while the fragment is not added, so the activity is
   * only dereferenced when attached. fragmentRoot is never assigned here, so this stays false
   * until a subclass sets it.
   */
  public boolean isOK() {
    return fragmentRoot != null && isVisible() && getSuperActivity().isRunning();
  }
  
  @Override
  public void onClick(final View v) {
  }
  
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads the argument once, and a missing key yields 0. A setPosition call made after this
    // point changes the bundle but not getPosition.
    position = getArguments().getInt(ARGS_POSITION);
  }
  
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                           final Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  protected void onFirstLayout() {
  }
  
  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }
  
  public void setFixLayoutDP(final boolean fixLayoutDP) {
    this.fixLayoutDP = fixLayoutDP;
  }
  
  public void setPosition(final int position) {
    getArguments().putInt(ARGS_POSITION, position);
  }
  
  protected void setProgress(final boolean working) {
    getSuperActivity().setProgress(working);
  }
  
  protected void showToast(final int message) {
    getSuperActivity().showToast(message);
  }
  
  protected void showToast(final String message) {
    getSuperActivity().showToast(message);
  }
}
