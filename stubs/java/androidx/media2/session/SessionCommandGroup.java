// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// The set of command codes a connected controller may send.
package androidx.media2.session;

import java.util.HashSet;
import java.util.Set;

public final class SessionCommandGroup {
  private final Set<Integer> commandCodes = new HashSet<>();

  SessionCommandGroup(int... codes) {
    for (int code : codes) {
      commandCodes.add(code);
    }
  }

  public boolean hasCommand(int commandCode) {
    return commandCodes.contains(commandCode);
  }
}
