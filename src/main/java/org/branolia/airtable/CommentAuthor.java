/*
 * Adds nothing to User, so a comment's author reads the same id and email keys.
 */
package org.branolia.airtable;

public class CommentAuthor extends User {}
