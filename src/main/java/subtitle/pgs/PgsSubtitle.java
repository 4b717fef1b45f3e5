package subtitle.pgs;

import java.util.List;

import xd.b_2;
import xd.i_2;

/**
 * A representation of a PGS subtitle.
 */
@Deprecated()
/* package */ final class PgsSubtitle implements i_2 {

    private final List<b_2> cues;

    public PgsSubtitle(List<b_2> cues) {
        this.cues = cues;
    }

    /**
     * A single event at time 0; every timeUs returns the same cue list.
     */
    @Override
    public List<b_2> b(long timeUs) {
        return cues;
    }

    @Override
    public long c(int index) {
        return 0;
    }

    @Override
    public int d() {
        return 1;
    }

    @Override
    public int a(long timeUs) {
        return -1;
    }
}
