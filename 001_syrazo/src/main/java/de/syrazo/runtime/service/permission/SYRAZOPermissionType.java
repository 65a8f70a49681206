/*
 * Four-valued permission built from a read flag and a write flag, where READ_WRITE holds both and
 * NONE neither. The has-methods test single flags, moreOrEqual checks whether one value covers
 * another, and intersect keeps only the flags both values share. READ and WRITE are incomparable,
 * so moreOrEqual is a partial order and not a ranking by ordinal.
 */
package de.syrazo.runtime.service.permission;

import org.apache.commons.lang3.Validate;

/**
 * A permissions type. Can Indicate WRITE and/or READ permissions. 
 */
public enum SYRAZOPermissionType
{
	NONE(SYRAZOPermissionService.NONE_STR),
	READ(SYRAZOPermissionService.READ_STR),
	WRITE(SYRAZOPermissionService.WRITE_STR),
	READ_WRITE(SYRAZOPermissionService.READ_WRITE_STR);

	private final String strValue;

	private SYRAZOPermissionType(final String value)
	{
		Validate.notNull(value, "value must be not null");
		this.strValue = value;
	}

	@Override
	public String toString()
	{
		return this.strValue;
	}

	public boolean hasReadPermission()
	{
		return READ.equals(this) || READ_WRITE.equals(this);
	}

	public boolean hasWritePermission()
	{
		return WRITE.equals(this) || READ_WRITE.equals(this);
	}

	public boolean hasAnyPermission()
	{
		return !NONE.equals(this);
	}
	
	/**
	 * READ.moreOrEqual(WRITE) and WRITE.moreOrEqual(READ) are both false; READ_WRITE satisfies
	 * every requirement, and NONE satisfies only NONE.
	 */
	public boolean moreOrEqual(final SYRAZOPermissionType requiredPermission)
	{
	    Validate.notNull(requiredPermission,"requiredPermission must be not null");
	    
	    if ( READ_WRITE.equals(this) )
	    {
	        return true;
	    } 
	        
	    if ( READ.equals(this) )
	    {
	        return READ.equals(requiredPermission) || NONE.equals(requiredPermission);
	    } 
	        
	    if ( WRITE.equals(this) )
	    {
	        return WRITE.equals(requiredPermission) || NONE.equals(requiredPermission);
	    }
	        
	        
	    return NONE.equals(requiredPermission);
	}
	
	/**
	 * Equal inputs return themselves, READ_WRITE yields the other side, and a single flag survives
	 * only if the other side has it: READ.intersect(WRITE) is NONE, READ.intersect(READ_WRITE) is
	 * READ.
	 */
	public SYRAZOPermissionType intersect(final SYRAZOPermissionType anotherPermission)
	{
	    Validate.notNull(anotherPermission,"anotherPermission must be not null");
	    
	    if ( this.equals(anotherPermission) ) 
	    {
	        return this;
	    }
	    
	    if ( READ_WRITE.equals(this) )
	    {
	        return anotherPermission;
	    }
	        
	    if ( READ.equals(this) )
	    {
	        return anotherPermission.hasReadPermission() ? READ : NONE;
	    }
	        
	    if ( WRITE.equals(this) )
	    {
	            return anotherPermission.hasWritePermission() ? WRITE : NONE;
	    }
	        
	    // Only NONE reaches here, and NONE intersected with anything is NONE.
	    return NONE;
	}
}
