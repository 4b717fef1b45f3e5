// Stand-in for the Cast framework's NotificationOptions (see CastContext): the type of the media
// notification's options, which the app leaves out.
package com.google.android.gms.cast.framework.media;

public class NotificationOptions {}
