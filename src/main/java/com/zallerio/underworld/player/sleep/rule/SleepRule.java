/*
 * A sleep check: type picks the pass that runs it, and check returns the verdict.
 */
package com.zallerio.underworld.player.sleep.rule;

import com.zallerio.underworld.player.sleep.SleepContext;
import com.zallerio.underworld.player.sleep.SleepResult;

public interface SleepRule {

    SleepRuleType type();

    SleepResult check(
            SleepContext context
    );

}
