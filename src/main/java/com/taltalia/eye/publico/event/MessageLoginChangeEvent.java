package com.taltalia.eye.publico.event;

/**
 * Posted on the EventBus when the login state is known or has changed; AppVariate holds the state.
 */
public class MessageLoginChangeEvent {
}
