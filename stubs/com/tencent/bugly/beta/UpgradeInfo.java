// Stand-in for Bugly upgrade (com.tencent.bugly.beta.UpgradeInfo): the description of an offered
// update. This update service never offers one, so no instance is ever made. Written for this
// project from the app's calls.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
