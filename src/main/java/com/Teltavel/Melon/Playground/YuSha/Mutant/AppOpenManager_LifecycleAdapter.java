/*
 * Forwards process lifecycle events to AppOpenManager without reflection. Only ON_START is acted
 * on: it calls onStart when no logger is given or when the logger approves the call.
 */
package com.Teltavel.Melon.Playground.YuSha.Mutant;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Adapter generated to prevent reflective iteration */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager mReceiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner,
      Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // ON_ANY dispatches are ignored because the receiver has no ON_ANY method.
    if(onAny) {
      return;
    }
    if(event == Lifecycle.Event.ON_START) {
      if(!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
        return;
      }
    }
    return;
  }
}
