package com.siemens.deploymentcenter.eventhandler;

/**
 * Context class represents the context class to be used for routing the events from an entity watcher.
 * 
 *
 */
public class EventRouteContext
{
	/** The event router to be used for handling and routing the event from watchers. */
	private EventRouter eventRouter;

	/**
	 * Parameterized constructor initialized with {@link EventRouter} argument to be used for routing the event from a specific service
	 * 
	 * @param eventRouter
	 *           necessary router specific to a service to also be used for validating the operations to be done upon an event
	 * 
	 */
	public EventRouteContext(final EventRouter eventRouter)
	{
		this.eventRouter = eventRouter;
	}

	/**
	 * Encapsulates the logic which invokes the routing logic within the {@link EventRouter} implementation.
	 */
	public void routeEvent()
	{
		eventRouter.routeEvent();
	}

	/**
	 * Encapsulates and invokes the predicate whether for any particular context the event is required to be executed/routed or not.
	 * 
	 * @return whether an event is to be disregarded or not.
	 */
	public boolean isEventSkippedForExecution()
	{
		return eventRouter.isEventToBeSkipped();
	}

	/**
	 * Hands the data gathered by routeEvent to the router's upload step; the order of the two
	 * calls is up to the caller.
	 */
	public void routeScannedDataToUploader()
	{
		eventRouter.routeScannedDataToUploader();
	}
}
