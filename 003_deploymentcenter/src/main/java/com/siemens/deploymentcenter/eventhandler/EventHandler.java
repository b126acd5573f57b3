package com.siemens.deploymentcenter.eventhandler;

import java.util.Map;

/**
 * This is the interface carrying definition of how event handling will work.
 * 
 *
 */
public interface EventHandler<T> {
   /**
    * This method is the default implementation on how to handle events during changes in repository.
    * 
    * @param changedMedia
    *           Map carrying changed media whose states must be again rescanned.
    * 
    */
   void handleEvent(Map<String, T> changedMedia);
}
