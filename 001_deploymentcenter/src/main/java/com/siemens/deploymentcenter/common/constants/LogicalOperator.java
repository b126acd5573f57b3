package com.siemens.deploymentcenter.common.constants;

/**
 * Operator that joins the rules of a condition. ConditionProperty stores the constant name in a
 * 5-character column and reads it back with valueOf on the upper-cased text.
 */
public enum LogicalOperator {

    /**
     * Stored rows hold the constant name, so renaming a constant makes valueOf fail on them; new
     * names must fit five characters.
     */
    AND, OR;
}
