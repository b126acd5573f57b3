/*
 * Lists refactoring operations, each with a text form. fromValue returns the constant whose text
 * equals the argument exactly; otherwise, including for null, it throws IllegalArgumentException
 * carrying the argument.
 */
package com.siemens.deploymentcenter.common.constants;

public enum RefactoringOperation {

	REPLACE("REPLACE");
    private final String value;

    RefactoringOperation(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static RefactoringOperation fromValue(String v) {
        for (RefactoringOperation operation: RefactoringOperation.values()) {
            if (operation.value.equals(v)) {
                return operation;
            }
        }
        throw new IllegalArgumentException(v);
    }	
	
}
