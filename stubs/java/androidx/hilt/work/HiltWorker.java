// Stand-in for androidx.hilt.work.HiltWorker (androidx.hilt:hilt-work, which no registry here
// serves). The marker for workers built through their @AssistedInject constructor. Like the
// library's, it is a Hilt root input. No processor here acts on it: the factory that builds these
// workers is the app's own WorkerFactory.
package androidx.hilt.work;

import dagger.hilt.GeneratesRootInput;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@GeneratesRootInput
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {}
