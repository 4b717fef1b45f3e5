/*
 * Immutable settings for a client connection: an optional account, the requested scopes, per-API
 * scope information, a view, flags, package and class names and sign-in options, plus a session id
 * that can be set later. The constructor freezes the base scopes and precomputes allScopes as the
 * union of the base scopes and every ScopeInfo in optionsByApi, so getAllScopes does no work per
 * call. Builder collects the account, names and scopes, and always builds with no per-API options,
 * flags 0 and no view.
 */
package app.connection;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import collections.sparse.SparseSet;
import androidx.annotation.Nullable;
import inject.InjectAnnotation;
import androidx.annotation.Keep;
import com.google.android.gms.signin.SignInOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@Keep
public final class ClientSettings {
  private final @Nullable Account account;
  private final Set scopes;
  /**
   * Union of the base scopes and all per-API scopes, fixed at construction.
   */
  private final Set allScopes;
  private final Map optionsByApi;
  private final @Nullable View view;
  private final int flags;
  private final String packageName;
  private final String className;
  private final SignInOptions signInOptions;
  /**
   * The only field that changes after construction; null until setSessionId is called.
   */
  private Integer sessionId;

  @Keep
  public ClientSettings(@NonNull Account account, @NonNull Set<Scope> scopes, @NonNull Map<Api<?>, ScopeInfo> optionsByApi, int flags,
          @Nullable View view, @NonNull String packageName, @NonNull String className, @Nullable SignInOptions optionalSignInOptions) {
    // Delegates with isGoogleSignInClient false; that flag is not stored anywhere.
    this(account, scopes, optionsByApi, flags, view, packageName,className, optionalSignInOptions, false);
  }

  public ClientSettings(@Nullable Account account, @NonNull Set scopes, @NonNull Map optionsByApi, int flags,
          @Nullable View view, @NonNull String packageName, @NonNull String className, @Nullable SignInOptions optionalSignInOptions, boolean isGoogleSignInClient) {
    this.account = account;
    // A null set becomes empty. The unmodifiable wrapper is a read-only view, so later changes to
    // the caller's set still show through getScopes.
    this.scopes = (scopes == null ? Collections.emptySet()
            : Collections.unmodifiableSet(scopes));
    if (optionsByApi == null) {
      // A null map becomes empty; a non-null map is kept as given, not copied.
      optionsByApi = Collections.emptyMap();
    }
    this.optionsByApi = optionsByApi;
    this.view = view;
    this.flags = flags;
    this.packageName = packageName;
    this.className = className;
    // Null sign-in options fall back to SignInOptions.DEFAULT, so getSignInOptions never returns
    // null.
    this.signInOptions = optionalSignInOptions == null ? SignInOptions.DEFAULT : optionalSignInOptions;
    // Example: base scopes {A} with per-API scopes {B} and {A, C} give allScopes {A, B, C},
    // because the set drops the duplicate A.
    Set allScopes = new HashSet(this.scopes);
    for (ScopeInfo scopeInfo : (Collection<ScopeInfo>) optionsByApi.values()) {
      allScopes.addAll(scopeInfo.scopes);
    }
    this.allScopes = Collections.unmodifiableSet(allScopes);
  }

  @NonNull
  @Keep
  public static ClientSettings createDefault(@NonNull Context context) {
    return new com.google.android.gms.common.api.c_2.a_2(context).p();
  }

  @Keep
  @Nullable
  public Account getAccount() { return account; }

  @Deprecated
  @Keep
  @Nullable
  public String getAccountName() {
    if (account != null) {
      return account.name;
    }

    return null;
  }

  @NonNull
  @Keep
  public Account getAccountOrDefault() {
    if (account != null) {
      return account;
    }

    // With no account, a new placeholder Account is created on each call, so callers always get a
    // non-null account.
    return new Account("<<default account>>", "com.google");
  }

  @NonNull
  @Keep
  public Set<Scope> getAllScopes() { return allScopes; }

  @NonNull
  @Keep
  public Set<Scope> getScopesForApi(@NonNull Api<?> api) {
    // An API missing from the map yields null here, and the base scopes are returned.
    ScopeInfo scopeInfo = ((ScopeInfo) optionsByApi.get(api));
    // When the API adds nothing, the shared read-only base set is returned; otherwise a new
    // mutable set holds the union, for example {A} plus {B} gives {A, B}.
    if (scopeInfo == null || scopeInfo.scopes.isEmpty()) {
      return scopes;
    }
    Set hashSet = new HashSet(scopes);
    hashSet.addAll(scopeInfo.scopes);
    return hashSet;
  }

  @Keep
  public int getFlags() { return flags; }

  @NonNull
  @Keep
  public String getPackageName() { return packageName; }

  @NonNull
  @Keep
  public Set<Scope> getScopes() { return scopes; }

  @Keep
  @Nullable
  public View getView() { return view; }

  @NonNull
  public final SignInOptions getSignInOptions() { return signInOptions; }


  @Nullable
  public final Integer getSessionId() {
    return sessionId;
  }

  @Nullable
  public final String getClassName() {
    return className;
  }

  @NonNull
  public final Map getOptionsByApi() {
    return optionsByApi;
  }

  public final void setSessionId(@NonNull Integer sessionId) {
    this.sessionId = sessionId;
  }

  @Keep
  public static final class Builder {
    private @Nullable Account account;
    private SparseSet scopes;
    /**
     * Always DEFAULT; the builder has no setter for it.
     */
    private final SignInOptions signInOptions = SignInOptions.DEFAULT;
    private String packageName;
    private String className;

    @NonNull
    @Keep
    public ClientSettings build() { return new ClientSettings(account, scopes, null, 0, null, packageName, className, signInOptions, false); }

    @InjectAnnotation
    @NonNull
    @Keep
    public Builder setPackageName(@NonNull String packageName) {
      this.packageName = packageName;
      return this;
    }

    @InjectAnnotation
    @NonNull
    public final Builder addScopes(@NonNull Collection collection) {
      // The set is created lazily, so a builder that never adds scopes passes null and the
      // constructor substitutes an empty set.
      if (scopes == null) {
        scopes = new SparseSet();
      }
      scopes.addAll(collection);
      return this;
    }

    @InjectAnnotation
    @NonNull
    public final Builder setAccount(@Nullable Account account) {
      this.account = account;
      return this;
    }

    @InjectAnnotation
    @NonNull
    public final Builder setClassName(@NonNull String className) {
      this.className = className;
      return this;
    }
  }
}
