/*
 * Abstract base that adds nothing to ILocation; ABaseLocation extends it.
 */
package com.hh.cmzq.map.location;

public abstract class BaseLocation implements ILocation {
}
