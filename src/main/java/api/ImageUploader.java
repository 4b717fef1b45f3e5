package api;

/**
 * The user's on/off choice for an optimization, stored in preferences by its id.
 */
public enum ImageUploader {
    OFF(0),
    ON(1);

    private final int id;

    ImageUploader(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the constant stored under {@code id}; an unknown id throws IllegalArgumentException.
     */
    public static ImageUploader valueOf(int id) {
        for (ImageUploader value : values()) {
            if (value.id == id) {
                return value;
            }
        }
        throw new IllegalArgumentException("No ImageUploader with id " + id);
    }
}
