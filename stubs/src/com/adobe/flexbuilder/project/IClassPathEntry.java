/*
 * Stand-in for the host IDE's Flex project and launching API, which can't be had: only the members
 * that the Navigator plug-ins call.
 */
package com.adobe.flexbuilder.project;

/**
 * One entry of a project's source path.
 */
public interface IClassPathEntry {
}
