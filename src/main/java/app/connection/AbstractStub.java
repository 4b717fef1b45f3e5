/*
 * Abstract base that only adds a kept public no-argument constructor to
 * ActivityTransitionResult.Stub.
 */
package app.connection;

import androidx.annotation.Keep;

@Keep
public abstract class AbstractStub extends ActivityTransitionResult.Stub {

  @Keep
  public AbstractStub() { }
}
