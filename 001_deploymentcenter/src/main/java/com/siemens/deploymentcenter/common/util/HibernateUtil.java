/*
 * Builds one Hibernate SessionFactory for an embedded H2 database, keeps it in a static field and
 * hands the same instance to every caller until shutdown closes it. The connection and schema
 * settings are assembled in code as a Properties object, then each entity class is registered with
 * the Configuration before the factory is built. Building happens during class initialisation, so
 * it runs once, on first use of the class. A failure there is printed to standard error and
 * rethrown as an ExceptionInInitializerError, which makes loading the class itself fail.
 */
package com.siemens.deploymentcenter.common.util;

import com.siemens.deploymentcenter.model.hibernate.Artifact;
import com.siemens.deploymentcenter.model.hibernate.ArtifactType;
import com.siemens.deploymentcenter.model.hibernate.AutomationServer;
import com.siemens.deploymentcenter.model.hibernate.Certificate;
import com.siemens.deploymentcenter.model.hibernate.ChangeLog;
import com.siemens.deploymentcenter.model.hibernate.Component;
import com.siemens.deploymentcenter.model.hibernate.ComponentConditionEvaluator;
import com.siemens.deploymentcenter.model.hibernate.ComponentDependency;
import com.siemens.deploymentcenter.model.hibernate.ComponentProperty;
import com.siemens.deploymentcenter.model.hibernate.Condition;
import com.siemens.deploymentcenter.model.hibernate.ConditionProperty;
import com.siemens.deploymentcenter.model.hibernate.ConfigurationModeling;
import com.siemens.deploymentcenter.model.hibernate.ConfigurationModelingResult;
import com.siemens.deploymentcenter.model.hibernate.ConflictingComponent;
import com.siemens.deploymentcenter.model.hibernate.ConnectionContribution;
import com.siemens.deploymentcenter.model.hibernate.ConnectionInfo;
import com.siemens.deploymentcenter.model.hibernate.ConnectionProperty;
import com.siemens.deploymentcenter.model.hibernate.ContainerRegistry;
import com.siemens.deploymentcenter.model.hibernate.ContributedProperty;
import com.siemens.deploymentcenter.model.hibernate.ContributedPropertyDisplayStyle;
import com.siemens.deploymentcenter.model.hibernate.DCEvent;
import com.siemens.deploymentcenter.model.hibernate.DCSAN;
import com.siemens.deploymentcenter.model.hibernate.DcOperationDefinition;
import com.siemens.deploymentcenter.model.hibernate.DeployedCompProperty;
import com.siemens.deploymentcenter.model.hibernate.DeployedComponent;
import com.siemens.deploymentcenter.model.hibernate.DeployedMicroservice;
import com.siemens.deploymentcenter.model.hibernate.DeployedReferencePropertyOverride;
import com.siemens.deploymentcenter.model.hibernate.DeploymentCenterLocale;
import com.siemens.deploymentcenter.model.hibernate.DeploymentSequence;
import com.siemens.deploymentcenter.model.hibernate.Environment;
import com.siemens.deploymentcenter.model.hibernate.InstalledPackaze;
import com.siemens.deploymentcenter.model.hibernate.InstalledPackazePerComponent;
import com.siemens.deploymentcenter.model.hibernate.InstalledSoftware;
import com.siemens.deploymentcenter.model.hibernate.Machine;
import com.siemens.deploymentcenter.model.hibernate.MachineDisk;
import com.siemens.deploymentcenter.model.hibernate.MediaPath;
import com.siemens.deploymentcenter.model.hibernate.Microservice;
import com.siemens.deploymentcenter.model.hibernate.MigrationRule;
import com.siemens.deploymentcenter.model.hibernate.MinVersionDependency;
import com.siemens.deploymentcenter.model.hibernate.Packaze;
import com.siemens.deploymentcenter.model.hibernate.PackazeDependency;
import com.siemens.deploymentcenter.model.hibernate.PackazeSupportedOperation;
import com.siemens.deploymentcenter.model.hibernate.Pattern;
import com.siemens.deploymentcenter.model.hibernate.Preferences;
import com.siemens.deploymentcenter.model.hibernate.PropertyLocalization;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployApplications;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployClient;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployComponent;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployConfiguration;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployConnections;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployOptionalComponent;
import com.siemens.deploymentcenter.model.hibernate.QuickDeployProperties;
import com.siemens.deploymentcenter.model.hibernate.QuickDeploySoftware;
import com.siemens.deploymentcenter.model.hibernate.RefactoringDetails;
import com.siemens.deploymentcenter.model.hibernate.Repository;
import com.siemens.deploymentcenter.model.hibernate.ScriptExecutionOrder;
import com.siemens.deploymentcenter.model.hibernate.SelectedSoftwareOption;
import com.siemens.deploymentcenter.model.hibernate.SignerConfig;
import com.siemens.deploymentcenter.model.hibernate.Software;
import com.siemens.deploymentcenter.model.hibernate.TEMDataElement;
import com.siemens.deploymentcenter.model.hibernate.TargetDeploymentConfig;
import com.siemens.deploymentcenter.model.hibernate.UnresolvedConnectionProperty;
import com.siemens.deploymentcenter.model.hibernate.User;

import java.util.Properties;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class HibernateUtil {
	/**
	 * Set by the JVM's static initialisation, which runs once per class loader and blocks other
	 * threads until it ends, so no extra locking is needed. If building throws, this
	 * initialisation fails, and later uses of the class in the same JVM get NoClassDefFoundError
	 * rather than a retry.
	 */
	private static final SessionFactory sessionFactory = buildSessionFactory();

	/**
	 * Runs only from the static field initialiser above, so the settings and entity list below are
	 * fixed when the class loads and cannot be changed afterwards through this class.
	 */
	private static SessionFactory buildSessionFactory() {
		try {

			Properties settings = new Properties();
			// The driver class and the dialect on the next line must both name H2, because the URL
			// below uses the H2 jdbc scheme.
			settings.put("hibernate.connection.driver_class",
					"org.h2.Driver");
			settings.put("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
			settings.put("hibernate.bytecode.use_reflection_optimizer", "false");
			settings.put("hibernate.connection.password", "<db-password>");
			// ${DBDIR} is the folder of the database files, given by the DBDIR system property.
			// Without it the text stays as written, which H2 reads as the folder /${DBDIR}.
			settings.put("hibernate.connection.url",
					"jdbc:h2://${DBDIR}/deploy_center;INIT=CREATE SCHEMA IF NOT EXISTS deploy_center;mv_store=false;"
							.replace("${DBDIR}", System.getProperty("DBDIR", "${DBDIR}")));
			settings.put("hibernate.connection.username", "sa");
			settings.put("hibernate.show_sql", "true");
			// With hbm2ddl set to create, Hibernate drops and re-creates the tables of every
			// registered entity each time the factory is built, so rows stored in those tables by
			// an earlier run are gone after a restart.
			settings.put("hibernate.hbm2ddl.auto", "create");
			// Catalog and schema both name deploy_center, the schema that the INIT clause in the
			// URL creates, so unqualified table names resolve into it.
			settings.put("hibernate.default_catalog", "deploy_center");
			settings.put("hibernate.default_schema", "deploy_center");

			// Hibernate maps only the annotated classes added to this Configuration; an entity
			// class left out of this list is unknown to the factory, and queries or saves that use
			// it fail at run time.
			Configuration configuration = new Configuration().addProperties(settings);
			configuration.addAnnotatedClass(DCSAN.class);
			configuration.addAnnotatedClass(Artifact.class);
			configuration.addAnnotatedClass(ArtifactType.class);
			configuration.addAnnotatedClass(Component.class);
			configuration.addAnnotatedClass(ComponentDependency.class);
			configuration.addAnnotatedClass(ConflictingComponent.class);
			configuration.addAnnotatedClass(ComponentProperty.class);
			configuration.addAnnotatedClass(ConfigurationModeling.class);
			configuration.addAnnotatedClass(ConfigurationModelingResult.class);
			configuration.addAnnotatedClass(ConnectionContribution.class);
			configuration.addAnnotatedClass(ConnectionInfo.class);
			configuration.addAnnotatedClass(ConnectionProperty.class);
			configuration.addAnnotatedClass(ContributedProperty.class);
			configuration.addAnnotatedClass(ContributedPropertyDisplayStyle.class);
			
			configuration.addAnnotatedClass(SignerConfig.class);
			configuration.addAnnotatedClass(Certificate.class);
			
			
			//Deployed Comp
			configuration.addAnnotatedClass(DcOperationDefinition.class);
			// Each addAnnotatedClass call only records the class, and the mappings are read
			// together when the factory is built, so the order of these calls does not need to
			// follow the relations between the entities.
			configuration.addAnnotatedClass(DeployedComponent.class);
			configuration.addAnnotatedClass(DeployedCompProperty.class);
			configuration.addAnnotatedClass(Environment.class);
			configuration.addAnnotatedClass(InstalledPackaze.class);
			configuration.addAnnotatedClass(InstalledPackazePerComponent.class);
			configuration.addAnnotatedClass(InstalledSoftware.class);
			configuration.addAnnotatedClass(Machine.class);
			configuration.addAnnotatedClass(MachineDisk.class);
			configuration.addAnnotatedClass(Microservice.class);
			configuration.addAnnotatedClass(DeployedMicroservice.class);
			
			configuration.addAnnotatedClass(MediaPath.class);
			configuration.addAnnotatedClass(MigrationRule.class);
			configuration.addAnnotatedClass(MinVersionDependency.class);
			configuration.addAnnotatedClass(Packaze.class);
			configuration.addAnnotatedClass(PackazeDependency.class);
			configuration.addAnnotatedClass(Pattern.class);
			configuration.addAnnotatedClass(Repository.class);
			configuration.addAnnotatedClass(Software.class);
			
			configuration.addAnnotatedClass(QuickDeployConfiguration.class);
			configuration.addAnnotatedClass(QuickDeploySoftware.class);
			configuration.addAnnotatedClass(QuickDeployApplications.class);
			configuration.addAnnotatedClass(QuickDeployClient.class);
			configuration.addAnnotatedClass(QuickDeployOptionalComponent.class);
			configuration.addAnnotatedClass(QuickDeployComponent.class);
			configuration.addAnnotatedClass(QuickDeployProperties.class);
			configuration.addAnnotatedClass(QuickDeployConnections.class);
			
			configuration.addAnnotatedClass(TargetDeploymentConfig.class);
			configuration.addAnnotatedClass(User.class);
			
			configuration.addAnnotatedClass(SelectedSoftwareOption.class);
			configuration.addAnnotatedClass(AutomationServer.class);
			
			configuration.addAnnotatedClass(PackazeSupportedOperation.class);
			configuration.addAnnotatedClass(PropertyLocalization.class);
			configuration.addAnnotatedClass(DeploymentCenterLocale.class);
			
			configuration.addAnnotatedClass(ChangeLog.class);
			configuration.addAnnotatedClass(RefactoringDetails.class);
			
			//Preferences
			configuration.addAnnotatedClass(Preferences.class);
			configuration.addAnnotatedClass(DCSAN.class);
			
			configuration.addAnnotatedClass(ComponentConditionEvaluator.class);

			configuration.addAnnotatedClass(DeployedReferencePropertyOverride.class);
			configuration.addAnnotatedClass(ScriptExecutionOrder.class);
			configuration.addAnnotatedClass(DeploymentSequence.class);

			configuration.addAnnotatedClass(UnresolvedConnectionProperty.class);
			configuration.addAnnotatedClass(TEMDataElement.class);
			configuration.addAnnotatedClass(DCEvent.class);

			configuration.addAnnotatedClass(ContainerRegistry.class);
			configuration.addAnnotatedClass(Condition.class);
			configuration.addAnnotatedClass(ConditionProperty.class);

			// Building the factory opens the H2 connection and, because of the create setting,
			// runs the schema DDL right away, so a bad DBDIR path or an unusable database shows up
			// here, at class load, and not at the first query.
			return configuration.buildSessionFactory();
		} catch (Throwable ex) {
			// Make sure you log the exception, as it might be swallowed
			System.err.println("Initial SessionFactory creation failed." + ex);
			// Throwable is caught, so Errors as well as exceptions end up wrapped here; the
			// message printed on the line above is often the only trace, because the exception
			// surfaces later as a class-loading failure.
			throw new ExceptionInInitializerError(ex);
		}
	}

	/**
	 * Returns the shared instance built at class load; it is never null here, because a failed
	 * build stops the class from loading at all.
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}

	/**
	 * The factory is not rebuilt after close, so once this runs, getSessionFactory still returns
	 * the same closed factory and any session opened from it fails.
	 */
	public static void shutdown() {
		// Close caches and connection pools
		getSessionFactory().close();
	}
}
