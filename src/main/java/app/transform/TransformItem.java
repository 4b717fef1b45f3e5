/*
 * Mutable holder for one item's index, title, url, description, label and Meta, read and replaced
 * through plain getters and setters without checks.
 */
package app.transform;

import meta.Meta;

public class TransformItem {

    private int index;
    private String title;
    private String url;
    private String description;
    private String label;
    private Meta meta;

    /**
     * Arguments come in the order index, title, url, meta, label, description, not in field order.
     * Title, url, label and description are all Strings, so swapping two of them still compiles.
     */
    public TransformItem(int index, String title, String url, Meta meta, String label, String description) {
        this.index = index;
        this.title = title;
        this.url = url;
        this.description = description;
        this.label = label;
        this.meta = meta;
    }

    public String getUrl() {
        return url;
    }

    public Meta getMeta() {
        return meta;
    }

    public int getIndex() {
        return index;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The setters accept null, and setIndex accepts any int, including negative values.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
