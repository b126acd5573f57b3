/*
 * Stand-in for the installer host's install mode of a configuration (InstallMode). The installer
 * host that 011_install plugs into is not part of this project; see stubs/ in README.md.
 */
package com.teamcenter.install.tem.struct.modes;

public class InstallMode
{
}
