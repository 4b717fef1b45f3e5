package app.playback5

/**
 * A class responsible for holding and setting current playback mode. Playback has two
 * modes: default and in-memory. Default mode is used by default.
 * */
internal class PlaybackModeHolder {
  private var mode: PlaybackMode = PlaybackMode.Default
  private var enabled: Boolean = true

  fun setEnabled(value: Boolean) {
    enabled = value
  }

  fun isEnabled(): Boolean {
    return enabled
  }

  /**
   * Disabling makes this false even in Default mode. isInMemoryMode ignores the enabled flag, so
   * both checks can return false.
   */
  fun isDefaultMode(): Boolean {
    return mode == PlaybackMode.Default && enabled
  }

  fun isInMemoryMode(): Boolean {
    return mode == PlaybackMode.InMemory
  }

  fun setDefaultMode() {
    mode = PlaybackMode.Default
  }

  fun setInMemoryMode() {
    mode = PlaybackMode.InMemory
  }

  private enum class PlaybackMode {
    Default,
    InMemory
  }
}
