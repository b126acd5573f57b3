/*
 * Describes one table column's display, sorting and editing settings, and exposes them only
 * through getters. The nested builder collects settings through chained calls, and build passes
 * the builder to the private constructor, which copies every field into a new instance. Unset
 * strings and lists stay null and unset flags stay false. Only sort has a fallback: a default
 * created the first time it is read.
 */
package com.siemens.deploymentcenter.model.common;

import java.io.Serializable;
import java.util.List;

public class ColumnDefinition implements Serializable
{

    private static final long serialVersionUID = -557398583069195519L;

    private String field;
    private boolean enableSorting;
    private String type;
    private String displayName;
    private boolean enableCellEdit;
    private String cellTemplate;
    private String editableCellTemplate;
    private String width;
    private Sort sort;
    private List<Option> editDropdownOptionsArray;
    private String cellEditableCondition;
    private String cellClass;
    private boolean enableColumnMenu;
    private boolean enableHiding;
    /**
     * Reachable only from the builder; fields are copied by reference, so the option list and Sort
     * are the builder's own objects and not copies.
     */
    private ColumnDefinition(ColumnDefinitionBuilder builder)
    {
        this.field = builder.field;
        this.enableSorting = builder.enableSorting;
        this.type = builder.type;
        this.displayName = builder.displayName;
        this.enableCellEdit = builder.enableCellEdit;
        this.cellTemplate = builder.cellTemplate;
        this.width = builder.width;
        this.sort = builder.sort;
        this.cellClass = builder.cellClass;
        this.editableCellTemplate = builder.editableCellTemplate;
        this.editDropdownOptionsArray = builder.editDropdownOptionsArray;
        this.cellEditableCondition = builder.cellEditableCondition;
        this.enableColumnMenu = builder.enableColumnMenu;
        this.enableHiding = builder.enableHiding;
    }

    public String getWidth()
    {
        return width;
    }

    public String getCellTemplate()
    {
        return cellTemplate;
    }

    public String getField()
    {
        return field;
    }

    public String getType()
    {
        return type;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public boolean isEnableSorting()
    {
        return enableSorting;
    }

    public boolean isEnableCellEdit()
    {
        return enableCellEdit;
    }

    /**
     * Creates a default Sort the first time it is read if none was set, so this getter never
     * returns null but changes the object on its first call.
     */
    public Sort getSort()
    {
        if (sort == null)
        {
            sort = new Sort();
        }
        return sort;
    }

    /**
     * Returns null when the builder never set options; otherwise returns the same list that was
     * passed to the builder.
     */
    public List<Option> getEditDropdownOptionsArray()
    {
        return editDropdownOptionsArray;
    }

    public String getEditableCellTemplate()
    {
        return editableCellTemplate;
    }

    public String getCellClass()
    {
        return cellClass;
    }

    public String getCellEditableCondition()
    {
        return cellEditableCondition;
    }
    
    public boolean isEnableColumnMenu()
    {
        return enableColumnMenu;
    }

    public boolean isEnableHiding()
    {
        return enableHiding;
    }

    /**
     * Lists only some of the fields; cellTemplate, cellClass, enableColumnMenu and enableHiding
     * are not printed.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ColumnDefinition [field=");
        builder.append(field);
        builder.append(", enableSorting=");
        builder.append(enableSorting);
        builder.append(", type=");
        builder.append(type);
        builder.append(", width=");
        builder.append(width);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", enableCellEdit=");
        builder.append(enableCellEdit);
        builder.append(", sort=");
        // Reads the field directly, so it prints null rather than creating the default that
        // getSort would make.
        builder.append(sort);
        builder.append(",editableCellTemplate=");
        builder.append(editableCellTemplate);
        builder.append(",editDropdownOptionsArray=");
        builder.append(editDropdownOptionsArray);
        builder.append(",cellEditableCondition");
        builder.append(cellEditableCondition);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Each setter returns the same builder so calls can be chained; for example,
     * field("name").enableSorting(true).build() gives a column with sorting on, editing off, and a
     * null width and type.
     */
    public static class ColumnDefinitionBuilder
    {
        private String field;
        private boolean enableSorting;
        private String type;
        private String displayName;
        private boolean enableCellEdit;
        private String cellTemplate;
        private String editableCellTemplate;
        private String width;
        private Sort sort;
        private List<Option> editDropdownOptionsArray;
        private String cellClass;
        private String cellEditableCondition;
        private boolean enableColumnMenu;
        private boolean enableHiding;

        public ColumnDefinitionBuilder field(String field)
        {
            this.field = field;
            return this;
        }

        public ColumnDefinitionBuilder enableSorting(boolean enableSorting)
        {
            this.enableSorting = enableSorting;
            return this;
        }

        public ColumnDefinitionBuilder type(String type)
        {
            this.type = type;
            return this;
        }

        public ColumnDefinitionBuilder displayName(String displayName)
        {
            this.displayName = displayName;
            return this;
        }

        public ColumnDefinitionBuilder enableCellEdit(boolean enableCellEdit)
        {
            this.enableCellEdit = enableCellEdit;
            return this;
        }

        public ColumnDefinitionBuilder cellTemplate(String cellTemplate)
        {
            this.cellTemplate = cellTemplate;
            return this;
        }

        public ColumnDefinitionBuilder width(String width)
        {
            this.width = width;
            return this;
        }

        /**
         * Leaving sort null keeps the default that getSort creates on first read.
         */
        public ColumnDefinitionBuilder sort(Sort sort)
        {
            this.sort = sort;
            return this;
        }

        /**
         * The list is stored as given, so later changes to it reach every column built from this
         * builder.
         */
        public ColumnDefinitionBuilder editDropdownOptionsArray(List<Option> editDropdownOptionsArray)
        {
            this.editDropdownOptionsArray = editDropdownOptionsArray;
            return this;
        }

        public ColumnDefinitionBuilder cellClass(String cellClass)
        {
            this.cellClass = cellClass;
            return this;
        }

        public ColumnDefinitionBuilder cellEditableCondition(String cellEditableCondition)
        {
            this.cellEditableCondition = cellEditableCondition;
            return this;
        }

        public ColumnDefinitionBuilder editableCellTemplate(String editableCellTemplate)
        {
            this.editableCellTemplate = editableCellTemplate;
            return this;
        }
        
        public ColumnDefinitionBuilder enableColumnMenu(boolean enableColumnMenu)
        {
            this.enableColumnMenu = enableColumnMenu;
            return this;
        }
        
        public ColumnDefinitionBuilder enableHiding(boolean enableHiding)
        {
            this.enableHiding = enableHiding;
            return this;
        }
        
        /**
         * The builder can be reused; each build call makes a new definition from the current
         * settings, and built definitions share the same Sort and option list objects.
         */
        public ColumnDefinition build()
        {
            ColumnDefinition columnDefinition = new ColumnDefinition(this);
            return columnDefinition;
        }
    }

}
