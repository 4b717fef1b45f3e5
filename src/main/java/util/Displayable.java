package util;

/**
 * What a list row shows for an item: its title, subtitle and image.
 */
public interface Displayable extends Item {
    String getTitle();

    String getSubtitle();

    String getImageUrl();
}
