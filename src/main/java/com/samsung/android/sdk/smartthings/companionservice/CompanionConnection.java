/*
 * Binds to the companion service and turns the binding callbacks into two consumers: onBound gets
 * the service interface once connected, and onError gets bind failures and loss of the service.
 * RequestExecutor calls connect from subscribe and disconnect on disposal; the context, callbacks
 * and bound flag are kept between those calls. Errors are passed on only while the disconnecting
 * flag is false.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.samsung.android.oneconnect.companionservice.IService;

import java.util.function.Consumer;

/**
 * One connection per executor. connect takes effect once per instance, and disconnect does not
 * reset connectIssued, so an instance cannot be reconnected.
 */
final class CompanionConnection implements ServiceConnection {
  private final String tag;
  private Consumer<IService> onBound;
  private Context context;
  private Consumer<? super Throwable> onError;
  private boolean disconnecting;
  private boolean connectIssued;
  /**
   * Set to true only after onBound has run, so isConnected reads false inside that callback.
   */
  private boolean bound;

  CompanionConnection(String serviceName) {
    this.tag = "CompanionServiceConnection::" + serviceName;
  }

  private void tryToBind() {
    Logger.log(this.tag, "tryToBind #=85868958");

    Intent serviceIntent = IntentFactory.createBindIntent(this.context);
    int bindFlags = IntentFactory.getBindFlags();

    // When bindService returns false, no connection callbacks follow, so the failure is reported
    // here directly.
    if (!this.context.bindService(serviceIntent, this, bindFlags)) {
      Throwable error = new RuntimeException("couldn't bind.");

      if (DebugHelper.DEBUG) {
        Logger.logWithThrowable(this.tag, "tryToBind flag=" + this.disconnecting, error);
      }

      if (!this.disconnecting) {
        this.onError.accept(error);
      }
    }
  }

  void connect(Context context, Consumer<IService> onBound, Consumer<? super Throwable> errorHandler) {
    if (this.connectIssued) {
      Logger.log(this.tag, "connect() was already issued.");
      return;
    }

    this.connectIssued = true;
    this.context = context;
    this.onBound = onBound;
    this.onError = errorHandler;
    this.tryToBind();
  }

  boolean isConnected() {
    return this.bound;
  }

  /**
   * Does nothing if connect was never called.
   */
  void disconnect() {
    if (!this.connectIssued) {
      Logger.log(this.tag, "connect() was not issued.");
      return;
    }

    // The context is null after a first disconnect, so a repeated call skips unbinding.
    if (this.context != null) {
      try {
        this.context.unbindService(this);
      } catch (IllegalArgumentException e) {
        Logger.logWithThrowable(this.tag, "disconnect unbindService Exception:", e);
      }

      this.context = null;
    }

    this.bound = false;
    this.disconnecting = false;
  }

  @Override
  public void onBindingDied(ComponentName name) {
    // This method and onServiceDisconnected both clear bound and report the same error through
    // onError.
    this.bound = false;
    Throwable error = new RuntimeException("service is died.");

    if (DebugHelper.DEBUG) {
      Logger.logWithThrowable(this.tag, "onBindingDied flag=" + this.disconnecting, error);
    }

    if (!this.disconnecting) {
      this.onError.accept(error);
    }
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    if (DebugHelper.DEBUG) {
      Logger.log(this.tag, "onServiceConnected flag=" + this.disconnecting);
    }

    if (!this.disconnecting) {
      // The raw binder is wrapped as the remote interface before it is handed to onBound.
      this.onBound.accept(IService.Stub.asInterface(service));
    }

    this.bound = true;
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    this.bound = false;
    Throwable error = new RuntimeException("service is died.");

    if (DebugHelper.DEBUG) {
      Logger.log(this.tag, "onServiceDisconnected flag=" + this.disconnecting);
    }

    if (!this.disconnecting) {
      this.onError.accept(error);
    }
  }
}
