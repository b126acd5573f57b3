package com.siemens.deploymentcenter.eventhandler;

/**
 * <p>
 * It is abstract class which serves as an entity to route events from the repository watcher to the respective
 * {@link EventHandler}.
 * </p>
 * <p>
 * This class then serves as the extension point to allow the actions to be performed in accordance with the type of event.
 * </p>
 * 
 *
 */
public abstract class EventRouter
{
   /**
    * Routes the event to the respective {@link EventHandler} of the service.
    */
   public abstract void routeEvent();


   /*
    * Override it necessarily in the respective service to validate if a modified event must be an invoked or not.
    * In this case, do not invoke the referenced event to be performed further.
    */
   public boolean isEventToBeSkipped() {
	   return false;
   }
	
   public abstract void routeScannedDataToUploader();

}
