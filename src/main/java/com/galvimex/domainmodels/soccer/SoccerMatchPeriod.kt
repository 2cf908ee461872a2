/*
 * Periods of a soccer match: the halves, extra time, shootout, the breaks between them, full time
 * and FIXTURE.
 */
package com.galvimex.domainmodels.soccer

enum class SoccerMatchPeriod {
    FIRST_HALF,
    SECOND_HALF,
    FIRST_HALF_EXTRA_TIME,
    SECOND_HALF_EXTRA_TIME,
    SHOOTOUT,
    HALF_TIME,
    END_OF_SECOND_HALF,
    EXTRA_TIME_HALF_TIME,
    END_OF_SECOND_HALF_EXTRA_TIME,
    FULL_TIME,
    FIXTURE
}
