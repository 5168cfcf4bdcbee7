package evdalin.millionaire.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Lives as long as one history component, created under the score one.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HistoryScope {
}
