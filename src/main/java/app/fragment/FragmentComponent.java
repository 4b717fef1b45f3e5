package app.fragment;

import lr.a_2;

import nr.e_2;

import xq.c_2;

@a_2(topLevelClass = TestingMenuFragment.class)
@e_2
@vq.e_2(c_2.class)
public interface FragmentComponent {
    /**
     * The single injection target; HiltFragment.inject casts its component to this.
     */
    void inject(TestingMenuFragment fragment);
}
