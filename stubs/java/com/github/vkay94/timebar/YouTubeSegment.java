// Stand-in for the vkay94 YouTube-style TimeBar library (com.github.vkay94.timebar, not served here).
// A marked segment of the played item. The app marks none, so it carries no members.
package com.github.vkay94.timebar;

public interface YouTubeSegment {}
