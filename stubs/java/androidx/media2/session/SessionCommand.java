// Stand-in for androidx.media2 (media2-common / media2-session, which no registry here serves).
// A command a controller sends, by its code.
package androidx.media2.session;

public final class SessionCommand {
  public static final int COMMAND_CODE_PLAYER_PLAY = 10000;
  public static final int COMMAND_CODE_PLAYER_PAUSE = 10001;
  public static final int COMMAND_CODE_PLAYER_SKIP_TO_PREVIOUS_PLAYLIST_ITEM = 10008;
  public static final int COMMAND_CODE_PLAYER_SKIP_TO_NEXT_PLAYLIST_ITEM = 10009;

  private final int commandCode;

  public SessionCommand(int commandCode) {
    this.commandCode = commandCode;
  }

  public int getCommandCode() {
    return commandCode;
  }
}
