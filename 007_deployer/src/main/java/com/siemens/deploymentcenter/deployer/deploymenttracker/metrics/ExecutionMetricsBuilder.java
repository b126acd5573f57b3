/*
 * Collects one timing record per deployment step, updates those records as each step starts, ends
 * or fails, and writes them to an .xlsx workbook. Each step is first registered through
 * buildMetrcisForTarget or buildMetricsForInteroperability. The matching start and end methods
 * then find that record by name, type, target and artifact, stamp its times, status and
 * millisecond duration, and report progress through the shared LogFormatter.
 * writeDeploymentMetrics runs last and turns the shared ExecutionSummary and the recorded steps
 * into a "Summary" sheet and a "Steps" sheet under DEPLOYER_DIR.
 */
package com.siemens.deploymentcenter.deployer.deploymenttracker.metrics;

import com.siemens.deploymentcenter.common.logging.DeploymentCenterLogger;
import com.siemens.deploymentcenter.deployer.ant.listener.AntBuildListener;
import com.siemens.deploymentcenter.deployer.cli.LogFormatter;
import com.siemens.deploymentcenter.model.scanner.jaxb.Artifact;
import com.siemens.deploymentcenter.model.scanner.jaxb.Target;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Collectors;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class ExecutionMetricsBuilder
{
  /**
   * Registered steps in insertion order. The getter returns this live list, so callers see later
   * updates, and its size is the total shown in progress messages.
   */
  private List<StepExecution> stepExecutionList;
  private ExecutionSummary executionSummary;
  private SpreadsheetStyleBuilder styleBuilder;
  private static final DeploymentCenterLogger LOGGER = DeploymentCenterLogger.getLogger(ExecutionMetricsBuilder.class.getName());
  private static final DeploymentCenterLogger ANT_LOGGER = DeploymentCenterLogger.getLogger(AntBuildListener.class.getName());
  private LogFormatter logFormatterInstance;
  /**
   * Counts the start events seen so far. Each start method adds one, even when no matching record
   * is found, and the result is shown as "n of total".
   */
  private int stepCount = 0;

  /**
   * Private because instances come only from getInstance. It takes the shared summary, style and
   * formatter singletons and points the formatter's file logger at the Ant listener's logger, so
   * step events go to that log.
   */
  private ExecutionMetricsBuilder()
  {
    stepExecutionList = new ArrayList<>();
    executionSummary = ExecutionSummary.getInstance();
    styleBuilder = SpreadsheetStyleBuilder.getInstance();
    logFormatterInstance = LogFormatter.getInstance();
    logFormatterInstance.setFileLogger(ANT_LOGGER);
  }

  public List<StepExecution> getStepExecutionList()
  {
    return stepExecutionList;
  }

  /**
   * A package whose display name appears among the deployed component names is recorded as a
   * Component, with id and guid "NA". Any other package is recorded as an Application with its own
   * package id and guid. For example, with the map {"comp1" → "Component One"}, a package with
   * display value "comp1" yields a Component step named "Component One".
   */
  public void buildMetrcisForTarget(Target target, Artifact artifact,
      com.siemens.deploymentcenter.model.scanner.jaxb.Package packaze)
  {
    String methodName = "buildMetrcisForTarget()";
    LOGGER.entry(methodName, target, artifact, packaze);
    String type = null;
    String name = null;
    String applicationId = null;
    String applicationGuid = null;

    if (executionSummary.getDeployedComponentNames().contains(packaze.getDisplayName().getValue()))
    {
      type = "Component";
      //get the value of name from deployedComponentDisplayNamesMap
      name = fetchComponentDisplayName(packaze.getDisplayName().getValue());
      applicationId = "NA";
      applicationGuid = "NA";
    }
    else
    {
      type = "Application";
      name = packaze.getDisplayName().getValue();
      applicationId = packaze.getPackageId();
      applicationGuid = packaze.getGuid();
    }

    StepExecution step = new StepExecution.InstanceBuilder(applicationId, name)
        .type(type).guid(applicationGuid).artifactGuid(artifact.getGuid())
        .artifactType(artifact.getArtifactType()).targetName(target.getName()).build();

    stepExecutionList.add(step);
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Adds a single placeholder step named "Interoperability", with every other field "NA". The two
   * Interoperability update methods depend on this record existing.
   */
  public void buildMetricsForInteroperability()
  {
    StepExecution step = new StepExecution.InstanceBuilder("NA", "Interoperability")
        .type("NA")
        .guid("NA")
        .artifactGuid("NA")
        .artifactType("NA")
        .targetName("NA").build();

    stepExecutionList.add(step);
    LOGGER.info("Added Step Execution data for INTEROPERABILITY successfully");
  }

  /**
   * Must follow buildMetricsForInteroperability. Otherwise the search's get() throws
   * NoSuchElementException and no start time is set.
   */
  public void updateStartTimeMetrcisForInteroperability()
  {
    String methodName = "updateStartTimeMetrcisForInteroperability()";
    LOGGER.entry(methodName, void.class);

    stepCount = getStepCount() + 1;
    StepExecution step = searchInteroperabilityFromStepExecutionRecords();
    step.setTargetStartTime(LocalDateTime.now());
    logFormatterInstance.logStepStartEvent(stepCount, getTotalSteps(), "Interoperability", step);
    LOGGER.exit(methodName, void.class);
  }

  public void updateEndTimeMetricsForInteroperability(String status)
  {
    String methodName = "updateEndTimeMetricsForInteroperability()";
    LOGGER.entry(methodName, status);

    // Throws NoSuchElementException if no Interoperability step was registered.
    StepExecution step = searchInteroperabilityFromStepExecutionRecords();

    if (step != null)
    {
      // For any status other than "Success", the end time and duration are left unset, so the
      // Steps sheet shows NA as the end time.
      if ("Success".equals(status))
      {
        step.setTargetEndTime(LocalDateTime.now());
        // This step stores milliseconds like component and package steps. The Steps sheet divides
        // every duration by 1000 and 60000, so keep both in mind before changing either.
        step.setDuration(getTimeDuration(step.getTargetStartTime(), step.getTargetEndTime()));
      }

      logFormatterInstance.getDots(3);
      step.setStatus(status);
      logFormatterInstance.logStepEndEvent(step);
      LOGGER.info("Updated the status of " + step.getName() + " to " + status);
    }

    LOGGER.exit(methodName, void.class);
  }

  /**
   * Matches the step by name alone, ignoring case. If several steps share that name, findAny
   * returns just one of them.
   */
  private StepExecution searchInteroperabilityFromStepExecutionRecords()
  {
    StepExecution step = stepExecutionList.stream()
        .filter(stepExecution -> "Interoperability".equalsIgnoreCase(stepExecution.getName())).findAny()
        .get();
    return step;
  }

  /**
   * Maps a component key to its display name. It returns "NA" when the key is absent from the
   * summary's display-name map.
   */
  private String fetchComponentDisplayName(String value)
  {
    String componentName = "NA";

    if (executionSummary.getDeployedComponentDisplayNamesMap().containsKey(value))
    {
      componentName = executionSummary.getDeployedComponentDisplayNamesMap().get(value);
    }
    return componentName;
  }

  /**
   * Reverse lookup from display name to component key, ignoring case. For example, "component one"
   * finds the entry "comp1" → "Component One" and returns "comp1".
   */
  private String fetchComponentName(String value)
  {
    String componentName = "NA";

    // When no display name matches, the entry is null and the name stays "NA", so the search only
    // skips that step.
    Map.Entry<String, String> entryObject = executionSummary.getDeployedComponentDisplayNamesMap().entrySet().stream()
        .filter(entry -> value.equalsIgnoreCase(entry.getValue())).findAny().orElse(null);

    if (entryObject != null)
    {
      componentName = entryObject.getKey();
    }
    return componentName;
  }

  /**
   * componentName is the key of the display-name map, not the display name stored on the step. The
   * search converts each step's name back to its key before comparing.
   */
  public void updateTargetStartTimeForComponent(String componentName, String targetName, String artifactType, String artifactGuid)
  {
    String methodName = "updateTargetStartTimeForComponent()";
    LOGGER.entry(methodName, componentName, targetName, artifactType, artifactGuid);
    stepCount = getStepCount() + 1;
    // Null when componentName is not a key in the map. In that case the start event is logged with
    // a null display name.
    String componentDisplayName = executionSummary.getDeployedComponentDisplayNamesMap().get(componentName);
    LOGGER.info("Updating start time for " + componentName + "|" + targetName + "|" + artifactType + "|" + artifactGuid);
    StepExecution step = searchComponentFromStepExecutionRecords(componentName, targetName, artifactType, artifactGuid);
    if (step != null)
    {
      step.setTargetStartTime(LocalDateTime.now());
    }
    // Runs even when no record matched, so the formatter may receive a null step.
    logFormatterInstance.logStepStartEventForComponent(stepCount, getTotalSteps(), componentDisplayName, targetName, step);
    LOGGER.exit(methodName, void.class);
  }

  public void updateTargetEndTimeForComponent(String componentName, String targetName, String artifactType, String artifactGuid)
  {
    String methodName = "updateTargetEndTimeForComponent()";
    LOGGER.entry(methodName, componentName, targetName, artifactType, artifactGuid);
    LOGGER.info("Updating end time for " + componentName + "|" + targetName + "|" + artifactType + "|" + artifactGuid);
    // The duration is measured from the start time set by updateTargetStartTimeForComponent. That
    // call must therefore come first for the same four keys.
    StepExecution step = searchComponentFromStepExecutionRecords(componentName, targetName, artifactType, artifactGuid);
    if (step != null)
    {
      step.setTargetEndTime(LocalDateTime.now());
      step.setStatus("Success");
      step.setDuration(getTimeDuration(step.getTargetStartTime(), step.getTargetEndTime()));
      LOGGER.info("Updated the status of " + step.getName() + " | " + step.getArtifactType() + " | " + step.getArtifactGuid() + "|"
          + step.getTargetName() + "to SUCCESS");
    }
    // Also runs with a null step when nothing matched.
    logFormatterInstance.getDots(3);
    logFormatterInstance.logStepEndEvent(step);
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Picks the Component or Application search depending on whether referenceName is a deployed
   * component name. Only the status is changed. The end time stays unset, so a started failed step
   * shows NA as its end time in the Steps sheet.
   */
  public void updateFailedStatusForTarget(String referenceName, String targetName, String artifactType, String artifactGuid)
  {
    String methodName = "updateFailedStatusForTarget()";
    LOGGER.entry(methodName, referenceName, targetName, artifactType, artifactGuid);
    String referenceDisplayName = executionSummary.getDeployedComponentDisplayNamesMap().get(referenceName);
    StepExecution step = null;

    if (executionSummary.getDeployedComponentNames().contains(referenceName))
    {
      step = searchComponentFromStepExecutionRecords(referenceName, targetName, artifactType, artifactGuid);
    }
    else
    {
      step = searchPackazeFromStepExecutionRecords(referenceName, targetName, artifactType, artifactGuid);
    }
    // Falls back to the raw name when it has no entry in the display-name map. Package names take
    // this path.
    referenceDisplayName = (referenceDisplayName != null) ? referenceDisplayName : referenceName;
    logFormatterInstance.logDeployErrorHeaderEvent(referenceDisplayName, targetName);

    if (step != null)
    {
      step.setStatus("Failed");
      LOGGER.info("Updated the status of " + step.getName() + " | " + step.getArtifactType() + " | " + step.getArtifactGuid() + "|"
          + step.getTargetName() + " to Failed");
      logFormatterInstance.logStepEndEvent(step);
    }
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Matches only Application steps, with all four keys compared ignoring case. Returns null and
   * logs a warning when none match. If several match, findAny updates just one of them.
   */
  private StepExecution searchPackazeFromStepExecutionRecords(String referenceName, String targetName, String artifactType,
      String artifactGuid)
  {
    StepExecution step = null;
    //NoSuchElementException occurs when stream/filter does not find any matching element inside the stepExecutionList;
    try
    {
      step = stepExecutionList.stream()
          .filter(stepExecution -> "Application".equalsIgnoreCase(stepExecution.getType())
              && referenceName.equalsIgnoreCase(stepExecution.getName()) && targetName.equalsIgnoreCase(stepExecution.getTargetName())
              && artifactType.equalsIgnoreCase(stepExecution.getArtifactType())
              && artifactGuid.equalsIgnoreCase(stepExecution.getArtifactGuid()))
          .findAny().get();
    } catch (NoSuchElementException ex)
    {
      LOGGER.warn("Could not find any match for given search parameters : " + referenceName + ", target: " + targetName
          + ", artifactType: " + artifactType + ", artifactGuid: " + artifactGuid);
    }
    return step;
  }

  /**
   * Same matching as the package search, but only for Component steps. The step's stored display
   * name is turned back into its key with fetchComponentName, so referenceName must be the
   * component key.
   */
  private StepExecution searchComponentFromStepExecutionRecords(String referenceName, String targetName, String artifactType,
      String artifactGuid)
  {
    StepExecution step = null;
    try
    {
      step = stepExecutionList.stream()
          .filter(stepExecution -> "Component".equalsIgnoreCase(stepExecution.getType())
              && referenceName.equalsIgnoreCase(fetchComponentName(stepExecution.getName()))
              && targetName.equalsIgnoreCase(stepExecution.getTargetName())
              && artifactType.equalsIgnoreCase(stepExecution.getArtifactType())
              && artifactGuid.equalsIgnoreCase(stepExecution.getArtifactGuid()))
          .findAny().get();
    } catch (NoSuchElementException ex)
    {
      LOGGER.warn("Could not find any match for given search params : " + referenceName + ", target: " + targetName + ", artifactType: "
          + artifactType + ", artifactGuid: " + artifactGuid);
    }
    return step;
  }

  /**
   * Bumps the step counter and stamps the start time on the matching Application record. The
   * progress line is still logged when no record is found.
   */
  public void updateTargetStartTimeForPackage(String packazeName, String targetName, String artifactType, String artifactGuid)
  {
    String methodName = "updateTargetStartTimeForPackage()";
    LOGGER.entry(methodName, packazeName, targetName, artifactType, artifactGuid);
    stepCount = getStepCount() + 1;
    LOGGER.info("Updating start time for " + packazeName + "|" + targetName + "|" + artifactType + "|" + artifactGuid);
    StepExecution step = searchPackazeFromStepExecutionRecords(packazeName, targetName, artifactType, artifactGuid);

    if (step != null)
    {
      step.setTargetStartTime(LocalDateTime.now());
    }
    logFormatterInstance.logStepStartEventForPackage(stepCount, getTotalSteps(), packazeName, targetName, step);
    LOGGER.exit(methodName, void.class);
  }

  public void updateTargetEndTimeForPackage(String packazeName, String targetName, String artifactType, String artifactGuid)
  {
    String methodName = "updateTargetEndTimeForPackage()";
    LOGGER.entry(methodName, packazeName, targetName, artifactType, artifactGuid);
    LOGGER.info("Updating end time for " + packazeName + "|" + targetName + "|" + artifactType + "|" + artifactGuid);
    // The duration uses the start time stamped by updateTargetStartTimeForPackage with the same
    // four keys.
    StepExecution step = searchPackazeFromStepExecutionRecords(packazeName, targetName, artifactType, artifactGuid);

    if (step != null)
    {
      step.setTargetEndTime(LocalDateTime.now());
      step.setStatus("Success");
      step.setDuration(getTimeDuration(step.getTargetStartTime(), step.getTargetEndTime()));
    }
    logFormatterInstance.getDots(3);
    logFormatterInstance.logStepEndEvent(step);
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Row 0 holds the title. Each SummaryHeaders constant then gets one row, in declaration order,
   * with its label in column 0 and its value in column 1.
   */
  private void buildSummaryWorkSheet(XSSFWorkbook workbook, Map<SummaryHeaders, Object> headerToValueMap)
  {
    String methodName = "buildSummaryWorkSheet()";
    LOGGER.entry(methodName, workbook, headerToValueMap);

    // When no source release was recorded, "NA" is added to the list returned by
    // getSourceReleases(), and the map entry is rebuilt from it. "NA," is then trimmed to "NA"
    // below.
    if (executionSummary.getSourceReleases().isEmpty())
    {
      executionSummary.getSourceReleases().add("NA");
      headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_SOURCE_RELEASE,
          getListEntriesAsString(executionSummary.getSourceReleases()));
    }

    XSSFSheet summarySpreadsheet = workbook.createSheet("Summary");
    XSSFRow row = summarySpreadsheet.createRow(0);
    Cell cell = row.createCell(0);
    cell.setCellValue("Script Summary");
    cell.setCellStyle(styleBuilder.getStyleFontBold());

    String cellValue = null;
    int rowIndex = 0;
    for (SummaryHeaders header : SummaryHeaders.values())
    {
      rowIndex++;
      row = summarySpreadsheet.createRow(rowIndex);
      cell = row.createCell(0);
      cell.setCellValue(header.value());
      cell = row.createCell(1);

      // Total components and total steps are stored as Integer and written as numbers. Every other
      // map value must be a String, or the cast fails.
      if (!SummaryHeaders.SUMMARY_HEADER_TOTAL_COMPONENTS.equals(header)
          && !SummaryHeaders.SUMMARY_HEADER_TOTAL_STEPS.equals(header))
      {
        cellValue = (String) headerToValueMap.get(header);
        if (cellValue == null || cellValue.trim().isEmpty())
        {
          cellValue = "NA";
        }
        else if (cellValue.endsWith(","))
        {
          cellValue = cellValue.substring(0, cellValue.lastIndexOf(","));
        }
        cell.setCellValue(cellValue);
      }
      else
      {
        cell.setCellValue((Integer) headerToValueMap.get(header));
        cell.setCellStyle(styleBuilder.getStyleLeftAlign());
      }
    }

    autoSizeColumns(summarySpreadsheet, 1);
    LOGGER.info("Summary spreadsheet generated successfully");
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Writes a header row, then one row per step that has a start time. Steps that never started are
   * left out. Rows are sorted by start time, and column 0 holds the running row number starting at
   * 1.
   */
  private void buildStepExecutionWorkSheet(XSSFWorkbook workbook)
  {
    String methodName = "buildStepExecutionWorkSheet()";
    LOGGER.entry(methodName, workbook);

    XSSFSheet stepExecutionSpreadSheet = workbook.createSheet("Steps");

    XSSFRow row = stepExecutionSpreadSheet.createRow(0);
    Cell cell = null;
    int headerColumnCount = 0;

    for (String header : MetricsBuilderConstants.STEP_EXECUTION_HEADERS)
    {
      cell = row.createCell(headerColumnCount);
      cell.setCellValue(header);
      cell.setCellStyle(styleBuilder.getStyleFillLightBlueAndFontBold());
      headerColumnCount++;
    }

    List<StepExecution> sortedStepList = stepExecutionList.stream().filter(step -> step.getTargetStartTime() != null)
        .collect(Collectors.toList());
    // The filter above guarantees that both start times are non-null, so compareTo cannot meet
    // null.
    sortedStepList.sort((step1, step2) -> step1.getTargetStartTime().compareTo(step2.getTargetStartTime()));

    int rowCount = 1;
    for (StepExecution stepExecution : sortedStepList)
    {
      row = stepExecutionSpreadSheet.createRow(rowCount);

      createCellForStep(row, rowCount, 0);
      createCellForStep(row, stepExecution.getType(), 1);
      createCellForStep(row, stepExecution.getName(), 2);
      createCellForStep(row, stepExecution.getId(), 3);
      createCellForStep(row, stepExecution.getGuid(), 4);
      createCellForStep(row, stepExecution.getArtifactType(), 5);
      createCellForStep(row, stepExecution.getArtifactGuid(), 6);
      createCellForStep(row, stepExecution.getTargetName(), 7);
      createCellForStep(row, stepExecution.getTargetStartTime().format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")),
          8);
      createCellForStep(row, (stepExecution.getTargetEndTime() == null) ? "NA"
          : stepExecution.getTargetEndTime().format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a")), 9);
      createCellForStep(row, stepExecution.getTimezone().getDisplayName(), 10);
      // Duration is in milliseconds, so columns 11 and 12 show seconds and minutes. For example,
      // 90500 ms becomes 90.5 and about 1.508.
      createCellForStep(row, stepExecution.getDuration() / 1000.0f, 11);
      createCellForStep(row, stepExecution.getDuration() / 60000.0f, 12);
      createCellForStep(row, stepExecution.getStatus(), 13);
      rowCount++;
    }

    autoSizeColumns(stepExecutionSpreadSheet, 12);
    LOGGER.info("Step spreadsheet generated successfully");
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Sizes columns 0 through maxIndex inclusive. Failures, including Errors, are caught per column
   * and logged, so the workbook is still produced.
   */
  private void autoSizeColumns(XSSFSheet spreadSheet, int maxIndex)
  {
    for (int i = 0; i <= maxIndex; i++)
    {
      try
      {
        spreadSheet.autoSizeColumn(i);
      } catch (Exception | Error ex)
      {
        LOGGER.warn("Could not autosize columns for this spreadsheet, reason: [" + ex.getLocalizedMessage() + "]");
      }
    }
  }

  /**
   * The cell's type follows the runtime class of the value. Integer row numbers and Float
   * durations are written as numbers, and floats get the decimal style. Any other non-null value
   * is cast to String. A null value leaves the cell empty.
   */
  private void createCellForStep(XSSFRow row, Object value, int index)
  {
    Cell cell = row.createCell(index);
    if (value != null)
    {
      if (value.getClass().isAssignableFrom(Long.class))
      {
        cell.setCellValue((Long) value);
      }
      else if (value.getClass().isAssignableFrom(Integer.class))
      {
        cell.setCellValue((Integer) value);
      }
      else if (value.getClass().isAssignableFrom(Float.class))
      {
        cell.setCellValue((Float) value);
        cell.setCellStyle(styleBuilder.getStyleToAllowDecimals());
      }
      else
      {
        cell.setCellValue((String) value);
      }
    }
  }

  /**
   * Builds the values for the summary sheet. The list and map values are comma-joined with a
   * trailing comma, and the start and end times are formatted with a zone. The two counts are kept
   * as Integer, which buildSummaryWorkSheet relies on.
   */
  private Map<SummaryHeaders, Object> loadSummaryHeaderToValueMap()
  {
    Map<SummaryHeaders, Object> headerToValueMap = new HashMap<>();
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_DEPLOY_TYPE, getListEntriesAsString(executionSummary.getDeployType()));
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_SOURCE_RELEASE, getListEntriesAsString(executionSummary.getSourceReleases()));
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_TARGET_RELEASE, getListEntriesAsString(executionSummary.getTargetReleases()));
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_TOTAL_COMPONENTS, executionSummary.getTotalComponents());
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_COMPONENTS,
        getMapEntriesAsString(executionSummary.getDeployedComponentDisplayNamesMap()));
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_START_TIME, executionSummary.getStartTime()
        .format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a z")));
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_END_TIME,
        executionSummary.getEndTime().format(DateTimeFormatter.ofPattern("E, MMM d yyyy hh:mm:ss a z")));
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_TOTAL_STEPS, executionSummary.getTotalSteps());
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_TOTAL_DURATION, executionSummary.getDuration());
    headerToValueMap.put(SummaryHeaders.SUMMARY_HEADER_DEPLOY_STATUS, executionSummary.getDeployStatus());
    return headerToValueMap;
  }

  /**
   * Appends a comma after every entry. For example, ["A","B"] becomes "A,B,", and a null or empty
   * input gives "".
   */
  private String getListEntriesAsString(Collection<String> inputList)
  {
    StringBuilder listAsStringBuilder = new StringBuilder();
    if (inputList != null)
    {
      inputList.stream().forEach(entry -> listAsStringBuilder.append(entry).append(","));
    }
    return listAsStringBuilder.toString();
  }

  /**
   * Joins only the map's values, which are the display names, in the map's iteration order.
   */
  private String getMapEntriesAsString(Map<String, String> inputMap)
  {
    StringBuilder listAsStringBuilder = new StringBuilder();
    if (inputMap != null)
    {
      inputMap.entrySet().stream().forEach(entry -> listAsStringBuilder.append(entry.getValue()).append(","));
    }
    return listAsStringBuilder.toString();
  }

  /**
   * The styles are loaded into this workbook before either sheet is built, because both builders
   * use the style singleton.
   */
  public void writeDeploymentMetrics() throws IOException
  {
    String methodName = "writeDeploymentMetrics()";
    LOGGER.entry(methodName, void.class);
    XSSFWorkbook workbook = new XSSFWorkbook();
    Map<SummaryHeaders, Object> headerToValueMap = loadSummaryHeaderToValueMap();
    styleBuilder.loadSpreadsheetStyles(workbook);

    buildSummaryWorkSheet(workbook, headerToValueMap);
    buildStepExecutionWorkSheet(workbook);

    String scriptDir = System.getenv("DEPLOYER_DIR");

    if (scriptDir != null && !scriptDir.trim().isEmpty())
    {
      Path executionMetricsDirectory = Paths.get(scriptDir, "deploy_metrics");

      // createDirectory makes only the last level, so the DEPLOYER_DIR path itself must already
      // exist. A failure here is thrown to the caller.
      if (!Files.exists(executionMetricsDirectory))
      {
        Files.createDirectory(executionMetricsDirectory);
      }

      Path metricsFilePath = Paths.get(executionMetricsDirectory.toString(), getDeployMetricsFileName());

      // The file name is stamped to the second. A file with the same name is truncated and
      // replaced, and a write failure is only logged.
      try (OutputStream stream = Files.newOutputStream(metricsFilePath, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING))
      {
        workbook.write(stream);

      } catch (IOException e)
      {
        LOGGER.warn("Could not write deployment metrics to " + metricsFilePath + ", reason: [" + e.getLocalizedMessage() + "]");
      }
    }
    else
    {
      LOGGER.warn(
          "Could not locate the DEPLOYER_DIR environment variable. Deploy Metrics will not be created");
    }
    LOGGER.exit(methodName, void.class);
  }

  /**
   * Returns whole milliseconds as a float. Both times must be non-null, or Duration.between
   * throws.
   */
  private float getTimeDuration(LocalDateTime startTime, LocalDateTime endTime)
  {
    Duration duration = Duration.between(startTime, endTime);
    return duration.toMillis();
  }

  /**
   * Uses a date-time pattern with only hyphens and underscores, so the name is valid as a file
   * name.
   */
  private String getDeployMetricsFileName()
  {
    StringBuilder fileNameBuilder = new StringBuilder();
    fileNameBuilder.append("DC_Deploy_Script_Metrics_")
        .append(LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")))
        .append(".xlsx");
    return fileNameBuilder.toString();
  }

  private int getTotalSteps()
  {
    return stepExecutionList.size();
  }

  public int getStepCount()
  {
    return stepCount;
  }

  /**
   * Lets callers reset or set the progress counter used in the "n of total" messages.
   */
  public void setStepCount(int stepCount)
  {
    this.stepCount = stepCount;
  }

  //instance creator
  public static ExecutionMetricsBuilder getInstance()
  {
    return InstanceProvider.INSTANCE;
  }

  /**
   * Holder class. The JVM creates INSTANCE lazily and only once, when getInstance is first called.
   */
  private static class InstanceProvider
  {
    private static final ExecutionMetricsBuilder INSTANCE = new ExecutionMetricsBuilder();
  }
}
