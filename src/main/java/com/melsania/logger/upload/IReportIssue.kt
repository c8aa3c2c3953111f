/*
 * Declares an empty interface with no members in the upload package.
 */
package com.melsania.logger.upload

interface IReportIssue {
}
