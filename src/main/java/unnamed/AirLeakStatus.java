package unnamed;

/**
 * Outcome of the air-leak check. ERROR_* means the test could not be judged (no triage code), FAIL_* means the case
 * failed (AirLeakCheckerActivity.errorCodes names their triage codes).
 */
public enum AirLeakStatus {
    NOT_READY,
    PASS,
    ERROR_NO_DATA,
    ERROR_SENSOR_FAILURE,
    ERROR_CASE_AIR_LEAKAGE,
    ERROR_PREPARATION_STAGE_PRESSURE_FLUCTUATION,
    ERROR_OPERATION_TIME_TOO_LONG,
    ERROR_ABNORMAL_SLOPE,
    FAIL_PRESSURIZATION_FAILURE,
    FAIL_SENSOR_LIMIT_REACHED,
    FAIL_SLOPE_FAILURE,
    FAIL_GROSS_LEAK
}
