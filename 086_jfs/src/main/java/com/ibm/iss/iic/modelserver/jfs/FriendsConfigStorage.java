package com.ibm.iss.iic.modelserver.jfs;

import com.ibm.team.jfs.app.friendsconfig.AbstractFriendsConfigStorage;
import com.ibm.team.jfs.app.friendsconfig.IFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage behind the JFS friends list. RegistrationService hands a new instance of this class to
 * FriendsConfig.getFriendsConfig every time one is constructed, which happens on every POST to
 * /registration.
 */
public class FriendsConfigStorage extends AbstractFriendsConfigStorage
{
	/**
	 * Being public static final String, this is a compile-time constant, so classes that refer to
	 * it get the text copied into them.
	 */
	public static final String COPYRIGHT = 
			"\n\nLicensed Materials - Property of Acme\n\n" +
			"Acme Integrated Information Core PID 5724-Y59\n\n" +
			"(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with\n" +
			"Acme Corp.\n\n";
		/**
	 * Add the specified IFriend object to the list of friends.
	 * After the method is called it must be possible to retrieve the new friend
	 * using the public IFriend get methods...ex:  jfsUrl.
	 * The behavior of this method must be as follows for the following interfaces getJfsUrl 
	 * is the key.
	 * jfsUrl1=s1  (iService=i, isSecure=false)
	 * 1. For iService=false, no other IFriend with duplicate jfsUrl can exists with newFriend.
	 * 2. For iService=true, any IFriend with duplicate jfsUrl, must have 
	 * 		less than listeningPort of newFriend, update all 
	 * 		IFriends with duplicate jfsUrl to iService=false.                                    
	 * 
	 * @param friend The new friend object to go in the list of friends
	 * 
	 * @return void
	 */
	public void addNewFriend(IFriend friend)
	{

		
	}
	
	/**
	 * If there already exists an IFriend in this storage, with the same jfsUrl, 
	 * or secret as updatedfriend, and fields that are exposed thru the public get get methods:
	 * friendName, listeningPort, and iService are different, the this method must update these fields
	 * of the existing friend so they become same as updatefriend.
	 * Else, if the iService field on updatedfriend is set to true, then this method applies the same semantics
	 * as described in the addNewFriend method.
	 * @param updatedfriend - IFriend object that contains updated information.
	 * @return - void
	 */
	public void applyUpdatesToFriend(IFriend updatedfriend)
	{

	}

	/**
	 * Returns a List of all IFriend implemenations that currently exist in persistent storage
	 * @return - List of all IFriend objects.
	 */
	public List<IFriend> getFriends()
	{
		return new ArrayList<IFriend>(); //stub: change this to return real persisted data
	}

	/**  
	 * removes the representation of IFriend in persistent storage, If no such 
	 * IFriend exists do nothing.
	 * The JfsUrl of the IFriend passed is compared against existing IFriend objects and if matched
	 * then removed.
	 *  
	 * @param friend - IFriend that is to be removed
	 * 
	 * @return - void
	 */
	public void removeFriend(IFriend friend)
	{

	}

}
