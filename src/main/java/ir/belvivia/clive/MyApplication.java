/*
 * Application subclass that keeps a static reference to itself from onCreate and reports that
 * setup is needed, with setup installing MultiDex.
 */
package ir.belvivia.clive;

import app.core.BaseApplication;

import androidx.multidex.MultiDex;

import org.jetbrains.annotations.Nullable;

public final class MyApplication extends BaseApplication {

  /**
   * Returns null until onCreate has run.
   */
  public static final MyApplication getInstance() {
    return MyApplication.instance;
  }

  public static MyApplication instance = null;

  @Override
  public void onCreate() {
    super.onCreate();
    MyApplication.instance = this;
  }

  @Override
  public void setup() {
    MultiDex.install(this);
  }

  @Override
  public boolean needsSetup() {
    return enabled;
  }

  public final boolean enabled = true;
}
