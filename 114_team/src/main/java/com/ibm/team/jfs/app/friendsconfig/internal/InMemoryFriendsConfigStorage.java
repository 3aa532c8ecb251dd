package com.ibm.team.jfs.app.friendsconfig.internal;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.SimpleSelector;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.ibm.team.jfs.app.friendsconfig.AbstractFriendsConfigStorage;
import com.ibm.team.jfs.app.friendsconfig.FriendsConfig;
import com.ibm.team.jfs.app.friendsconfig.IFriend;
import com.ibm.team.jfs.app.friendsconfig.IFriendFactory;

import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An in-memory implementation of a friends storage that is backed by an input
 * stream from which the data is initially read.
 * 
 */
public class InMemoryFriendsConfigStorage extends AbstractFriendsConfigStorage {

	/**
	 * The list is never changed in place. Writers copy it, edit the copy and compareAndSet it, so
	 * a reader always holds one consistent snapshot without locking.
	 */
	private final AtomicReference<List<IFriend>> friends;

	public InMemoryFriendsConfigStorage(InputStream input) {
		Model friendsModel = ModelFactory.createMemModelMaker().createFreshModel();
		// The base URI is empty, and Jena reads the stream as RDF/XML by default.
		friendsModel.read(input, "");
		friends = new AtomicReference<List<IFriend>>(buildFriendsListFromGraphs(friendsModel));
	}

	/**
	 * Builds one candidate per subject typed as a friend. Subjects that fail the checks below are
	 * dropped without error.
	 */
	private static List<IFriend> buildFriendsListFromGraphs(Model friendsModel) {
		List<IFriend> friends = new LinkedList<IFriend>();

		StmtIterator iter = friendsModel.listStatements(new SimpleSelector(null, FriendsConfig.RDF_TYPE_PREDICATE,
				friendsModel.createResource(FriendsConfig.FRIEND_TYPE.toString())));
		while (iter.hasNext()) {
			Statement statement = iter.next();

			// The root services value must be a URI resource. A literal here yields null, and the
			// friend is skipped.
			String rootServicesLocation = getObjectURIValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.ROOT_SERVICE_PREDICATE);
			if (rootServicesLocation == null) {
				// friends without a root services entry point are ignored
				continue;
			}

			String title = getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.DC_TITLE_PREDICATE);
			String oauthDomain = getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.OAUTH_DOMAIN_PREDICATE);
			// Comma-separated domains, each trimmed: "a, b" becomes ["a", "b"]. An inner empty
			// entry such as "a,,b" stays as "".
			List<String> oauthDomainURIs = (oauthDomain == null ? null : Arrays.asList(oauthDomain.split(",")));
			oauthDomainURIs = (oauthDomainURIs == null ? null : trimDomainURIs(oauthDomainURIs));
			String oauthConsumerKey = getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.CONSUMER_KEY_PREDICATE);
			String oauthConsumerSecret = getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.CONSUMER_SECRET_PREDICATE);
			// parseBoolean gives false for null or any text other than "true" in any case, so a
			// missing flag means false.
			Boolean internal = Boolean.parseBoolean(getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.INTERNAL_PREDICATE));
			// A missing id makes the factory generate a random one, so that friend's id differs on
			// every load.
			String id = getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.ID_PREDICATE);
			Boolean trusted = Boolean.parseBoolean(getObjectValueForFirstMatch(friendsModel, statement.getSubject(), FriendsConfig.TRUSTED_CONSUMER_PREDICATE));

			IFriend friend = null;
			// A malformed root services URI only prints a stack trace. That friend is left out and
			// loading goes on.
			try {
				friend = IFriendFactory.INSTANCE.createFriend(id, title, oauthDomainURIs, new URI(rootServicesLocation), oauthConsumerKey, oauthConsumerSecret,
						internal, trusted);
				friends.add(friend);
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}

		return friends;
	}

	private static List<String> trimDomainURIs(List<String> oauthDomainURIs) {
		if (oauthDomainURIs == null) {
			throw new IllegalArgumentException("Argument oauthDomainURIs must not be null");
		}
		List<String> uris = new ArrayList<String>();

		for (String uri : oauthDomainURIs) {
			uris.add(uri.trim());
		}

		return uris;
	}

	/**
	 * Get and return the value of the object of the first statement that
	 * matches the given subject and property.
	 * <p>
	 * 
	 * @param model
	 *            the RDF graph being searched.
	 * @param subject
	 *            the statement subject to match.
	 * @param predicate
	 *            the statement predicate to match.
	 * @return the value, or null if no statement matches
	 */
	private static String getObjectValueForFirstMatch(Model model, Resource subject, Property predicate) {
		// Only the first statement returned is used, and any further values for the same predicate
		// are ignored.
		StmtIterator iter2 = model.listStatements(new SimpleSelector(subject, predicate, (RDFNode) null));

		if (iter2.hasNext()) {
			RDFNode node = iter2.next().getObject();
			return node.toString();
		}

		return null;
	}

	/**
	 * Get and return the first statement object that matches the given subject
	 * and property, assuming that the object is a URI resource (as opposed to a
	 * literal or blank node).
	 * <p>
	 * 
	 * @param model
	 *            the RDF graph being searched.
	 * @param subject
	 *            the statement subject to match.
	 * @param predicate
	 *            the statement predicate to match.
	 * @return the value
	 */
	private static String getObjectURIValueForFirstMatch(Model model, Resource subject, Property predicate) {
		StmtIterator iter2 = model.listStatements(new SimpleSelector(subject, predicate, (RDFNode) null));

		if (iter2.hasNext()) {
			RDFNode node = iter2.next().getObject();
			if (node.isURIResource()) {
				return node.toString();
			}
		}

		return null;
	}

	public List<IFriend> getFriends() {
		// Read-only view of the current snapshot. Later writes install a new list, so this view
		// does not change.
		return Collections.unmodifiableList(friends.get());
	}

	/**
	 * Matches by equals, which is the id for Friend. It does nothing when absent and retries if
	 * another writer swapped the list meanwhile.
	 */
	public void removeFriend(final IFriend friend) {
		boolean success;

		do {
			List<IFriend> oldList = friends.get();
			if (!oldList.contains(friend)) {
				return;
			}

			final List<IFriend> newList = new ArrayList<IFriend>(oldList);
			newList.remove(friend);
			success = friends.compareAndSet(oldList, newList);
		} while (!success);
	}

	/**
	 * A friend already present by equals is ignored, and the loop retries on a concurrent swap.
	 */
	public void addNewFriend(IFriend friend) {
		boolean success;

		do {
			List<IFriend> oldList = friends.get();
			if (oldList.contains(friend)) {
				return;
			}

			final List<IFriend> newList = new ArrayList<IFriend>(oldList);
			newList.add(friend);
			success = friends.compareAndSet(oldList, newList);
		} while (!success);
	}

	/**
	 * Replaces the stored friend that has the same id and throws IllegalArgumentException when
	 * none exists. The loop retries on a concurrent swap.
	 */
	public void applyUpdatesToFriend(IFriend updatedfriend) {
		boolean success;

		do {
			List<IFriend> oldList = friends.get();
			IFriend oldFriend = getFriendById(updatedfriend.getId());

			if (oldFriend == null) {
				throw new IllegalArgumentException(MessageFormat.format("No friend with the \"{0}\" ID could be found.", updatedfriend.getId()));
			}

			final List<IFriend> newList = new ArrayList<IFriend>(oldList);
			newList.remove(oldFriend);
			newList.add(updatedfriend);
			success = friends.compareAndSet(oldList, newList);
		} while (!success);
	}
}
