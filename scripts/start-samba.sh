#!/bin/bash
# Starts the Samba server that the upload tests and the README example write to:
# guest share smb://guest:@127.0.0.1:4445/upload/ (SMB1, which jcifs 1.3.17 speaks). Run as root.
set -e
dir=/tmp/framework-core-samba
port=4445
answers() { (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; }
if [ ! -x /usr/sbin/smbd ]; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y samba
fi
if ! answers; then
	mkdir -p $dir/state $dir/share
	chmod 777 $dir/share
	cat > $dir/smb.conf <<CONF
[global]
  server role = standalone server
  smb ports = $port
  interfaces = lo
  bind interfaces only = yes
  server min protocol = NT1
  ntlm auth = yes
  map to guest = Bad User
  disable netbios = yes
  lock directory = $dir/state
  state directory = $dir/state
  cache directory = $dir/state
  private dir = $dir/state
  pid directory = $dir/state
  log file = $dir/state/log.%m
[upload]
  path = $dir/share
  read only = no
  guest ok = yes
CONF
	/usr/sbin/smbd -D -s $dir/smb.conf
fi
for i in $(seq 30); do
	answers && exit 0
	sleep 1
done
echo "smbd does not answer on port $port" >&2
exit 1
