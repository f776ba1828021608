/*
 * Shared string constants that composables attach with Modifier.testTag so UI tests can find nodes
 * in the standings card and its driver, team, race result and header rows. Tests match on the
 * string values, so changing a value breaks those lookups, while the Kotlin names can be renamed
 * freely.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.home

/**
 * Test tags for the standings module.
 */
// Main card tags
const val STANDINGS_CARD_TAG = "standings_card"
const val STANDINGS_TAB_TOGGLE_TAG = "standings_tab_toggle"
const val STANDINGS_CTA_TAG = "standings_cta"
const val LAST_RACE_CONTENT_TAG = "last_race_content"
const val DRIVERS_CONTENT_TAG = "drivers_content"
const val TEAMS_CONTENT_TAG = "teams_content"
const val STANDINGS_TITLE_TAG = "standings_title"
/**
 * TeamsContent puts this tag on its message only when the team list is empty, so a test that finds
 * it knows no team rows were drawn.
 */
const val EMPTY_STATE_TAG = "empty_state"

// Driver row tags
const val DRIVER_ROW_TAG = "driver_row"
const val DRIVER_INFO_TAG = "driver_info"
const val DRIVER_POSITION_TAG = "driver_position"
const val DRIVER_NAME_TAG = "driver_name"
const val DRIVER_FLAG_TAG = "driver_flag"
const val DRIVER_POINTS_TAG = "driver_points"
const val DRIVER_GRADIENT_TAG = "driver_gradient"

// Team row tags
const val TEAM_ROW_TAG = "team_row"
const val TEAM_INFO_TAG = "team_info"
const val TEAM_POSITION_TAG = "team_position"
const val TEAM_LOGO_TAG = "team_logo"
const val TEAM_NAME_TAG = "team_name"
const val TEAM_POINTS_TAG = "team_points"
const val TEAM_GRADIENT_TAG = "team_gradient"

// Race result row tags
const val RACE_RESULT_ROW_TAG = "race_result_row"
const val RACE_RESULT_INFO_TAG = "race_result_info"
const val RACE_RESULT_POSITION_TAG = "race_result_position"
const val RACE_RESULT_FLAG_TAG = "race_result_flag"
const val RACE_RESULT_NAME_TAG = "race_result_name"
const val RACE_RESULT_GAP_POINTS_TAG = "race_result_gap_points"
const val RACE_RESULT_GRADIENT_TAG = "race_result_gradient"

// Header row tags
const val STANDINGS_HEADER_POSITION_TAG = "standings_header_position"
const val STANDINGS_HEADER_MIDDLE_TAG = "standings_header_middle"
const val STANDINGS_HEADER_POINTS_TAG = "standings_header_points"
