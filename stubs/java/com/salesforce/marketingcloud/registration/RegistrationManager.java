// Stand-in for the Salesforce Marketing Cloud SDK (marketingcloudsdk / sfmcsdk, not served here), a
// marketing and push service that is not rebuilt: the SDK is set up locally, registration edits
// are kept on the device, and no message or push ever arrives.
// The device's registration (contact key, tags, attributes), kept in memory.
package com.salesforce.marketingcloud.registration;

import androidx.annotation.Nullable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class RegistrationManager {
  private final Set<String> tags = new HashSet<>();
  private final Map<String, String> attributes = new HashMap<>();
  @Nullable private String contactKey;

  public synchronized Set<String> getTags() {
    return new HashSet<>(tags);
  }

  public synchronized Map<String, String> getAttributes() {
    return new HashMap<>(attributes);
  }

  public Editor edit() {
    return new Editor();
  }

  /** Collects changes; commit() applies them in order. */
  public final class Editor {
    private final java.util.List<Runnable> changes = new java.util.ArrayList<>();

    public Editor addTag(String tag) {
      changes.add(() -> tags.add(tag));
      return this;
    }

    public Editor removeTag(String tag) {
      changes.add(() -> tags.remove(tag));
      return this;
    }

    public Editor removeTags(String... tagsToRemove) {
      return removeTags(Arrays.asList(tagsToRemove));
    }

    public Editor removeTags(Collection<String> tagsToRemove) {
      Set<String> copy = new HashSet<>(tagsToRemove);
      changes.add(() -> tags.removeAll(copy));
      return this;
    }

    /** Returns null, rejecting the value, when the name or value is blank. */
    @Nullable
    public Editor setAttribute(String name, String value) {
      if (name == null || name.trim().isEmpty() || value == null) {
        return null;
      }
      changes.add(() -> attributes.put(name, value));
      return this;
    }

    public Editor clearAttribute(String name) {
      changes.add(() -> attributes.remove(name));
      return this;
    }

    public Editor setContactKey(String key) {
      changes.add(() -> contactKey = key);
      return this;
    }

    public boolean commit() {
      synchronized (RegistrationManager.this) {
        for (Runnable change : changes) {
          change.run();
        }
      }
      changes.clear();
      return true;
    }
  }
}
