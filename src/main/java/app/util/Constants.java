package app.util;

import sdk.Keep;

@Keep
public class Constants {
    private Constants() {
    }
}
