package app.executor;

import api.annotations.b1_2;

/**
 * Empty and package-private; only its annotation is declared here.
 */
@b1_2(b1_2.a_2.LIBRARY_GROUP)
interface ExecutorQualifier {
}
