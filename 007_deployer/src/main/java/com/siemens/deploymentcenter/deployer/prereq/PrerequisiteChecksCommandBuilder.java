/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package com.siemens.deploymentcenter.deployer.prereq;

public class PrerequisiteChecksCommandBuilder {
}
