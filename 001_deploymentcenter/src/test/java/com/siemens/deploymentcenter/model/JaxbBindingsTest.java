/*
 * Reads one small XML document for each JAXB root type the programs load, through a helper that
 * writes the text to a temporary file, and asserts values taken from deep inside each result.
 * Deployer documents put the dc prefix on every element, scanner documents carry no namespace, and
 * the display-style parts use a default namespace declaration. Besides the bindings, the test
 * fixes the equality rules of deployer artifacts and targets, and the null list of a rule set that
 * has no rule.
 */
package com.siemens.deploymentcenter.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.siemens.deploymentcenter.common.util.FileUtils;
import com.siemens.deploymentcenter.model.common.jaxb.DisplayStyle;
import com.siemens.deploymentcenter.model.common.jaxb.TableSection;
import com.siemens.deploymentcenter.model.deployer.jaxb.Artifact;
import com.siemens.deploymentcenter.model.deployer.jaxb.DcEnvironment;
import com.siemens.deploymentcenter.model.deployer.jaxb.DeploymentTasks;
import com.siemens.deploymentcenter.model.deployer.jaxb.ExecutionTask;
import com.siemens.deploymentcenter.model.deployer.jaxb.Property;
import com.siemens.deploymentcenter.model.deployer.jaxb.Target;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifacts;
import com.siemens.deploymentcenter.model.scanner.jaxb.Component;
import com.siemens.deploymentcenter.model.scanner.jaxb.Localization;
import com.siemens.deploymentcenter.model.scanner.jaxb.Media;
import com.siemens.deploymentcenter.model.scanner.jaxb.Package;
import com.siemens.deploymentcenter.model.scanner.jaxb.RuleSet;
import com.siemens.deploymentcenter.model.scanner.jaxb.Scope;
import com.siemens.deploymentcenter.model.scanner.jaxb.SoftwareOption;
import com.siemens.deploymentcenter.model.scanner.quickdeploy.jaxb.QuickDeployXmlConfiguration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Every root type that a program reads builds its JAXB context and reads a small document of its
 * shape through FileUtils.readXMLConfiguration, the call the programs use.
 */
public class JaxbBindingsTest {

    /**
     * Binds the dc prefix to the deployer namespace. Every deployer element below, children
     * included, is written with that prefix, while attributes are not.
     */
    private static final String DC = " xmlns:dc='http://www.siemens.com/deploymentcenter/model/deployer/jaxb'";
    /**
     * A default namespace declaration: placed on one element, it puts that element and all its
     * unprefixed descendants in the common namespace, while the enclosing package element stays in
     * no namespace.
     */
    private static final String COMMON = " xmlns='http://www.siemens.com/deploymentcenter/model/common/jaxb'";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call takes a fresh file from the folder, so several documents can be read in one test.
     * The text is written as UTF-8 with no XML declaration, which XML parsers read as UTF-8 by
     * default.
     */
    private <T> T read(Class<T> type, String xml) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        return FileUtils.readXMLConfiguration(file, type);
    }

    @Test
    public void everyRootTypeReadsADocumentOfItsShape() throws Exception {
        // Only the elements needed to reach a root path property and a component property are
        // filled; repo, site and applications are present but almost empty.
        DcEnvironment env = read(DcEnvironment.class, "<dc:dcEnvironment" + DC + " dcEnvName='env1'><dc:repo softwareLocations='/kits'/>"
                + "<dc:site siteID='1'/><dc:host name='h1' os='lnx64'><dc:root><dc:property name='Teamcenter_root_path' value='/opt/tc'/>"
                + "</dc:root></dc:host><dc:applications/><dc:components><dc:component name='c1' id='7'><dc:property name='c1_path'"
                + " value='/opt/c1' type='InstallDirectory' alias='c1_alias' watcher='true'/></dc:component></dc:components></dc:dcEnvironment>");
        assertEquals("/opt/tc", env.getHost().getRoot().getProperty().get(0).getValue());
        // All five attributes are joined into one string, so a single assertion covers every
        // binding; watcher='true' must come back as a value that prints as true.
        Property property = env.getComponents().getComponent().get(0).getProperty().get(0);
        assertEquals("c1_path|/opt/c1|InstallDirectory|c1_alias|true", String.join("|", property.getName(), property.getValue(),
                property.getType(), property.getAlias(), String.valueOf(property.getWatcher())));

        DeploymentTasks tasks = read(DeploymentTasks.class, "<dc:deploymentTasks" + DC + " dcEnvName='env1'><dc:repo/><dc:site/>"
                + "<dc:host name='h1' os='lnx64'><dc:root/></dc:host><dc:applications><dc:application name='Foundation' version='1.0'>"
                + "<dc:install><dc:features><dc:feature guid='G1'/></dc:features></dc:install></dc:application></dc:applications>"
                + "</dc:deploymentTasks>");
        // The feature guid is reached through the nested applications, application, install,
        // features and feature elements.
        assertEquals("G1", tasks.getApplications().getApplication().get(0).getInstall().getFeatures().getFeature().get(0).getGuid());

        // The resume tracker: an entry read back matches the entry built in this run for the same
        // artifact, whatever its id and targets, and targets match by name.
        ExecutionTask tracker = read(ExecutionTask.class, "<dc:executionTask" + DC + " dcEnvName='env1'><dc:completed><dc:artifacts>"
                + "<dc:artifact artifactId='3' artifactGuid='A1' artifactType='t1' displayName='Art' operationType='install'>"
                + "<dc:targets><dc:target name='install'/><dc:target name='configure'/></dc:targets></dc:artifact>"
                + "</dc:artifacts></dc:completed></dc:executionTask>");
        Artifact completed = tracker.getCompleted().getArtifacts().getArtifact().get(0);
        // This artifact has only a guid, a type, a display name and an operation type.
        Artifact current = new Artifact();
        current.setArtifactGuid("A1");
        current.setArtifactType("t1");
        current.setDisplayName("Art");
        current.setOperationType("install");
        // List.contains compares with equals; the stored entry has id 3 and two targets, while the
        // built one has neither.
        assertTrue(tracker.getCompleted().getArtifacts().getArtifact().contains(current));
        // The operation type does take part in equality, so install and update of the same
        // artifact are different entries.
        current.setOperationType("update");
        assertFalse(completed.equals(current));
        Target install = new Target();
        install.setName("install");
        List<Target> targets = completed.getTargets().getTarget();
        // removeAll also compares with equals, so a target built with only the name install
        // removes the stored install target and leaves configure.
        targets.removeAll(Collections.singletonList(install));
        assertEquals("configure", targets.get(0).getName());
        assertEquals(1, targets.size());

        // Most manifest elements are left out, yet the read still succeeds and the version comes
        // through.
        Media media = read(Media.class, "<media><product_id>P</product_id><application_id>A</application_id><version>1.0</version>"
                + "<platform>lnx64</platform></media>");
        assertEquals("1.0", media.getVersion());

        // The variable cannot be called package, which is a Java keyword. Everything from
        // propertyDisplayStyle down is in the common namespace, and the rest of the package is in
        // none.
        Package packaze = read(Package.class, "<package packageId='demo' guid='abc'><displayName>Demo package</displayName>"
                + "<description>Demo</description><group>core</group><dependencies><dependency id='base'/></dependencies>"
                + "<propertyContribution><property name='p1'/></propertyContribution><propertyDisplayStyle" + COMMON + ">"
                + "<refObject><choice value='a'><propertySubGroup id='s' displayName='$sub'/><tableSection id='t' displayName='$table'>"
                + "<row refObject='r' value='v'/></tableSection></choice></refObject></propertyDisplayStyle></package>");
        // One assertion covers the display name, description, group, first dependency id and first
        // contributed property name.
        assertEquals("Demo package|Demo|core|base|p1", String.join("|", packaze.getDisplayName().getValue(),
                packaze.getDescription().getValue(), packaze.getGroup().getValue(),
                packaze.getDependencies().getDependency().get(0).getId(), packaze.getPropertyContribution().getProperty().get(0).getName()));
        // getPropertyDisplayStyle gives an iterable, so its first element is taken through an
        // iterator.
        com.siemens.deploymentcenter.model.common.jaxb.Choice choice = packaze.getPropertyDisplayStyle().iterator().next().getRefObject()
                .getChoice().get(0);
        // Under a choice, tableSection is a list; under tableDisplayType further down, it is a
        // single element.
        TableSection tableSection = choice.getTableSection().get(0);
        assertEquals("$sub|t|$table|r", String.join("|", choice.getPropertySubGroup().get(0).getDisplayName(), tableSection.getId(),
                tableSection.getDisplayName(), tableSection.getRow().getRefObject()));

        // Empty version, icon and pattern elements are accepted alongside the property
        // contribution.
        Component component = read(Component.class, "<component name='comp1'><displayName>Comp</displayName><version/><icon/>"
                + "<propertyContribution><property name='comp1_installPath' type='InstallDirectory'/></propertyContribution>"
                + "<pattern/></component>");
        assertEquals("InstallDirectory", component.getPropertyContribution().getProperty().get(0).getType());

        // installScope='local' maps to Scope.LOCAL through its XmlEnumValue, and the second
        // artifact, which has no installScope, is expected to read as GLOBAL.
        Artifacts artifactTypes = read(Artifacts.class, "<artifacts product='P' application='A'><artifact artifactType='t1'"
                + " installScope='local'/><artifact artifactType='t2'/></artifacts>");
        assertEquals(Scope.LOCAL, artifactTypes.getArtifact().get(0).getInstallScope());
        assertEquals(Scope.GLOBAL, artifactTypes.getArtifact().get(1).getInstallScope());
        // The scanner's Artifact is also a root of its own. It is written with its full name
        // because the deployer Artifact is imported under the short name.
        com.siemens.deploymentcenter.model.scanner.jaxb.Artifact artifact = read(
                com.siemens.deploymentcenter.model.scanner.jaxb.Artifact.class, "<artifact artifactType='t1' installScope='global'/>");
        assertEquals(Scope.GLOBAL, artifact.getInstallScope());

        // Every child of the quick deploy configuration appears at least once, including the
        // software element, the package elements and the client property bound by the quickdeploy
        // classes.
        QuickDeployXmlConfiguration quickDeploy = read(QuickDeployXmlConfiguration.class, "<quickDeployConfig configName='demo'"
                + " version='1.0'><displayName>Demo QD</displayName><description>Demo</description><icon/><deploymentTier/>"
                + "<quickDeploySoftware><software/></quickDeploySoftware><quickDeployApplications><package/></quickDeployApplications>"
                + "<quickDeployClients><client id='c1'><property/><package/></client></quickDeployClients><quickDeployComponents/>"
                + "<quickDeployProperties/></quickDeployConfig>");
        assertEquals("Demo QD", quickDeploy.getDisplayName().getValue());
        // The single package element inside the client gives a list of one.
        assertEquals(1, quickDeploy.getQuickDeployClients().getClient().get(0).getPackage().size());

        // The tableDisplayType element and all its children fall in the common namespace through
        // the default declaration on displayStyle.
        DisplayStyle displayStyle = read(DisplayStyle.class, "<displayStyle" + COMMON + "><propertyDisplayType/><tableDisplayType id='t'>"
                + "<title/><description/><tableProperties><key/></tableProperties><tableSection id='s'><row refObject='r' value='v'/>"
                + "</tableSection></tableDisplayType><softwareOptionDisplayType/></displayStyle>");
        assertEquals("s", displayStyle.getTableDisplayType().get(0).getTableSection().getId());
        // An empty propertyDisplayType element still yields one list entry, and so does the empty
        // softwareOptionDisplayType.
        assertEquals(1, displayStyle.getPropertyDisplayType().size());
        assertEquals(1, displayStyle.getSoftwareOptionDisplayType().size());

        // Reads the name attribute of the localization together with the name and value of its
        // first property.
        Localization localization = read(Localization.class, "<localization name='pkg'><property name='title' value='Title'/></localization>");
        assertEquals("pkg.title=Title", localization.getName() + "." + localization.getProperty().get(0).getName() + "="
                + localization.getProperty().get(0).getValue());

        // Two empty rule elements still give two list entries; the second read checks the result
        // for a rule set with no rule at all.
        assertEquals(2, read(RuleSet.class, "<ruleSet><rule/><rule/></ruleSet>").getRule().size());
        assertNull(read(RuleSet.class, "<ruleSet/>").getRule());

        // The supportedInstallTypes property comes back with its value attribute.
        SoftwareOption option = read(SoftwareOption.class, "<softwareOption><property name='supportedInstallTypes' value='install'/>"
                + "</softwareOption>");
        assertEquals("install", option.getProperty().get(0).getValue());
    }
}
