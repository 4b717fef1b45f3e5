package app.rateapp;

import androidx.fragment.app.FragmentActivity;

/** A host activity for the rate prompt, as MainActivity is in the app. */
public class RateAppTestHost extends FragmentActivity implements RateAppHost {
}
