package de.syrazo.deployment.plainjava;

interface TerminationCallback
{
    // called by the exception handler to terminate after the SYRAZO framework was stopped
    void terminateOnError();
}
