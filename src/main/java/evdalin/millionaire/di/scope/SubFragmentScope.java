package evdalin.millionaire.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Lives as long as one play or score component, each created under the home one.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubFragmentScope {
}
